/*
 * Shows one onboarding page's image inside the pager. The page model travels in the fragment
 * arguments wrapped with Parceler and is unwrapped each time the image is refreshed. The image is
 * set in onResume and again when the pager marks the fragment visible after its view exists, and
 * only when the model has a positive image id.
 */
package com.seltatix.apps.nomnomstock.views.onboarding;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.seltatix.apps.nomnomstock.R;

import org.parceler.Parcels;

public class OnBoardingFragment extends Fragment {
    @BindView(R.id.imageView)
    ImageView imageView;

    private OnBoardingViewPagerModel model;

    public static Fragment newInstance(OnBoardingViewPagerModel pager, int index) {
        Fragment fragment = new OnBoardingFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("data", Parcels.wrap(pager));
        bundle.putInt("index", index);
        fragment.setArguments(bundle);
        return fragment;
    }

    public OnBoardingFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_onboarding_view_pager, container, false);

        ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The visibility hint can arrive before onCreateView, when imageView is not yet bound,
        // hence the getView check.
        if (isVisibleToUser && getView() != null) {
            updateImage();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        updateImage();
    }

    private void updateImage() {
        model = getModel();
        if (model != null && model.getImageId() > 0) {
            imageView.setImageResource(model.getImageId());
            // Accessibility text is built by formatting the page's heading into the
            // adaOnboardingImage string.
            imageView.setContentDescription(String.format(getString(R.string.adaOnboardingImage), model.getHeadingText()));
        }
    }

    private OnBoardingViewPagerModel getModel() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            // Returns whatever was wrapped under "data" by newInstance.
            return Parcels.unwrap(arguments.getParcelable("data"));
        } else {
            return null;
        }
    }
}
