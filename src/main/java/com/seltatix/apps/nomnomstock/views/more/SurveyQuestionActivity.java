/*
 * Asks one survey question passed in the launch extras and saves the user's chosen answers to
 * their profile. onCreate first records that the question was asked, finishing when there is no
 * question or no user. It then binds views and renders one tappable row per answer option, ticking
 * answers saved earlier. selectedAnswers is the shared state: rows toggle its entries up to the
 * question's size. Submit joins them into the user's answer map under the question's upf key,
 * updates the user in the background, plays the tick animation and then closes.
 */
package com.seltatix.apps.nomnomstock.views.more;

import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.seltatix.NomNomCoreSDK.Models.SurveyQuestion;
import com.seltatix.NomNomCoreSDK.Models.User;
import com.seltatix.NomNomCoreSDK.managers.SessionManager;
import com.seltatix.NomNomCoreSDK.utils.AsyncTasks;
import com.seltatix.NomNomCoreSDK.utils.Constants;
import com.seltatix.NomNomCoreSDK.utils.Preferences;
import com.seltatix.NomNomUISDK.Utils.ActivityNavigator;
import com.seltatix.NomNomUISDK.Utils.AlertUtils;
import com.seltatix.apps.nomnomstock.R;
import com.seltatix.apps.nomnomstock.utils.AppUtils;
import com.seltatix.apps.nomnomstock.views.dialogs.LoadingDialog;
import com.seltatix.apps.nomnomstock.views.generic.BaseActivity;

import org.parceler.Parcels;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class SurveyQuestionActivity extends BaseActivity {
    @BindView(R.id.hint)
    TextView hint;
    @BindView(R.id.answerOptionsContainer)
    LinearLayout answerOptionsContainer;
    @BindView(R.id.submitButton)
    Button submitButton;
    @BindView(R.id.checkView)
    TickMarkView checkView;

    /**
     * Answers currently ticked, in the order they were chosen; loadSavedAnswers may replace this
     * list with the stored ones.
     */
    List<String> selectedAnswers = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_survey_questions);
        // Runs before binding so that a missing question or user can call finish early.
        // populateQuestion then stops at its own null check.
        markQuestionAsked();
        ButterKnife.bind(this);
        populateQuestion();
    }

    private void populateQuestion() {
        SurveyQuestion surveyQuestion = getSurveyQuestion();
        // the activity is already finishing when no question was passed
        if (surveyQuestion == null) return;
        loadSavedAnswers(surveyQuestion);
        setToolbarTitle(surveyQuestion.getQuestion());
        hint.setText(surveyQuestion.getHint());
        renderAnswerOptions(surveyQuestion);
        setSubmitEnabled(true);
    }

    private void loadSavedAnswers(SurveyQuestion surveyQuestion) {
        User user = SessionManager.getInstance().getCurrentUser();
        if (user == null) return;
        Map<String, String> answers = user.getSurveyAnswers();
        if (answers != null) {
            String surveyAnswerString = answers.get(surveyQuestion.getUpf());
            if (surveyAnswerString != null) {
                // The stored answers are one string split on the separator; for example "A||B"
                // gives "A", "", "B". The loop below drops the empty entry, leaving A and B.
                selectedAnswers = new ArrayList<>(Arrays.asList(surveyAnswerString.split(Constants.ANSWER_SEPARATOR)));
                if (selectedAnswers != null) {
                    for (Iterator<String> iterator = selectedAnswers.iterator(); iterator.hasNext(); ) {
                        String value = iterator.next();
                        if (value == null || value.isEmpty()) {
                            iterator.remove();
                        }
                    }
                }
            }
        }
    }

    private void renderAnswerOptions(SurveyQuestion surveyQuestion) {
        // Clearing first lets this run again without duplicating rows.
        answerOptionsContainer.removeAllViews();
        for (final String option : surveyQuestion.getAnswerOptions()) {
            View row = LayoutInflater.from(this).inflate(R.layout.row_survey_answer, answerOptionsContainer, false);
            TextView answerOption = (TextView) row.findViewById(R.id.answerOption);
            final ImageView tickImageView = (ImageView) row.findViewById(R.id.tickImageView);

            // Tick state comes from selectedAnswers, so saved answers appear ticked; INVISIBLE
            // keeps the row the same size either way.
            if (selectedAnswers.contains(option)) {
                tickImageView.setVisibility(View.VISIBLE);
            } else {
                tickImageView.setVisibility(View.INVISIBLE);
            }

            answerOption.setText(option);
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Each row captures its own option and tick view, so a tap toggles only that
                    // option.
                    toggleAnswer(tickImageView, option);
                }
            });
            answerOptionsContainer.addView(row);
        }
    }

    private void toggleAnswer(ImageView imageView, String option) {
        if (selectedAnswers.contains(option)) {
            selectedAnswers.remove(option);
            imageView.setVisibility(View.INVISIBLE);
        } else {
            SurveyQuestion surveyQuestion = getSurveyQuestion();
            // getSize acts as the maximum number of picks. With size 2 and two already picked, a
            // third tap shows the alert and adds nothing, while deselecting always works.
            if (selectedAnswers.size() >= surveyQuestion.getSize()) {
                AlertUtils.showAlert(this, String.format(getString(R.string.surveyTooManyOptions), surveyQuestion.getSize()));
            } else {
                selectedAnswers.add(option);
                imageView.setVisibility(View.VISIBLE);
            }
        }
    }

    @OnClick(R.id.submitButton)
    void submitPressed() {
        SurveyQuestion surveyQuestion = getSurveyQuestion();
        // An empty selection is rejected only for mandatory questions; an optional one saves an
        // empty string.
        if (selectedAnswers.isEmpty() && surveyQuestion.isMandatory()) {
            AlertUtils.showAlert(this, getString(R.string.surveyNeedAnOption));
            return;
        }
        SessionManager sessionManager = SessionManager.getInstance();
        final User user = sessionManager.getCurrentUser();
        if (user == null) return;
        Map<String, String> answers = user.getSurveyAnswers();
        if (answers == null) {
            answers = new HashMap<>();
        }
        // Answers are joined with "|", so ["A","B"] becomes "A|B", and this overwrites any earlier
        // answer for this upf.
        answers.put(surveyQuestion.getUpf(), TextUtils.join("|", selectedAnswers));
        user.setSurveyAnswers(answers);
        // The dialog stays up until the completion callback dismisses it, on both success and
        // error.
        LoadingDialog.show(this, getString(R.string.pleaseWait));
        AsyncTasks.execute(new AsyncTasks.ThrowingRunnable() {
            @Override
            public void run() throws Exception {
                // updateUser runs off the main thread, and any exception it throws reaches the
                // completion callback as error.
                SessionManager.getInstance().updateUser(user);
            }
        }, new AsyncTasks.CompletionCallback() {
            @Override
            public void run(Exception error) {
                LoadingDialog.dismiss();
                if (error != null) {
                    AppUtils.handleError(SurveyQuestionActivity.this, error);
                } else {
                    // Closing waits for the tick animation's total duration so the check finishes
                    // drawing before the screen leaves.
                    checkView.start();
                    checkView.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            onBackPressed();
                        }
                    }, checkView.getTotalDuration());
                }
            }
        });
    }

    private void markQuestionAsked() {
        SurveyQuestion surveyQuestion = getSurveyQuestion();
        User user = SessionManager.getInstance().getCurrentUser();
        if (user != null && surveyQuestion != null) {
            // The flag key combines upf and user id; upf q1 and user 42 give "q1_asked_42", so
            // each user is tracked per question.
            Preferences.putBoolean(surveyQuestion.getUpf() + "_asked_" + user.getUserId(), true);
        } else {
            finish();
        }
    }

    private SurveyQuestion getSurveyQuestion() {
        // The question is unwrapped from the extras on each call rather than kept in a field.
        Bundle bundle = ActivityNavigator.getExtras(this);
        Parcelable parcelable = bundle.getParcelable("surveyQuestion");
        if (parcelable != null) {
            return (SurveyQuestion) Parcels.unwrap(parcelable);
        }
        return null;
    }

    @Override
    protected boolean isModalPresentation() {
        return ActivityNavigator.getExtras(this).getBoolean("isModal");
    }

    /**
     * All three flags are set so the button both looks active and accepts taps.
     */
    private void setSubmitEnabled(boolean enabled) {
        submitButton.setActivated(enabled);
        submitButton.setClickable(enabled);
        submitButton.setEnabled(enabled);
    }
}
