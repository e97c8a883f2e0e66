/*
 * Shows one FAQ entry. onCreate binds the question and answer views, then loadFaqData reads the
 * wrapped FaqsQuestionAnswer and the topic name from the launch extras and fills both views; the
 * topic then becomes the toolbar title. The screen shows a close button.
 */
package com.seltatix.apps.nomnomstock.views.more;

import android.os.Bundle;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.seltatix.NomNomUISDK.Utils.ActivityNavigator;
import com.seltatix.NomNomUISDK.Views.NomNomTextView;
import com.seltatix.apps.nomnomstock.R;
import com.seltatix.apps.nomnomstock.model.FaqsQuestionAnswer;
import com.seltatix.apps.nomnomstock.views.generic.BaseActivity;

import org.parceler.Parcels;

public class GetHelpActivity extends BaseActivity {

    @BindView(R.id.question)
    NomNomTextView question;
    @BindView(R.id.answer)
    NomNomTextView answer;
    String topicName;
    FaqsQuestionAnswer faq;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_faqs);
        ButterKnife.bind(this);

        // Must run before setToolbarTitle, which reads the topicName this call sets.
        loadFaqData();
        setToolbarTitle(topicName);
    }

    private void loadFaqData() {
        // There is no null check here, so the extras and the "faqsModel" entry are required.
        Bundle bundle = ActivityNavigator.getExtras(this);
        faq = Parcels.unwrap(bundle.getParcelable("faqsModel"));
        topicName = bundle.getString("topicName");
        question.setText(faq.getQuestion());
        answer.setText(faq.getAnswer());
    }

    @Override
    protected boolean showsCloseButton() {
        return true;
    }

}
