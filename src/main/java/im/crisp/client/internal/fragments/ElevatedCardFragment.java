/*
 * Base for card-style fragments. onCreate loads enter and exit transitions and registers a
 * back-press callback, and onCreateView inflates a shared card frame whose ViewStub is filled with
 * the subclass layout from getContentLayoutId. Back presses, and overlay taps once
 * setupOverlayClickListener is called, both go to the subclass's dismissCard.
 */
package im.crisp.client.internal.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.transition.TransitionInflater;

import im.crisp.client.R;

abstract class ElevatedCardFragment extends Fragment {

    private ViewGroup cardOverlay;

    protected ViewStub cardContent;

    /**
     * Enabled from construction, so while it is registered it handles back presses in place of the
     * default handling.
     */
    private final OnBackPressedCallback backPressCallback = new OnBackPressedCallback(true) {
        @Override
        public void handleOnBackPressed() {
            dismissCard();
        }
    };

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        TransitionInflater transitionInflater = TransitionInflater.from(requireContext());

        setEnterTransition(transitionInflater.inflateTransition(R.transition.crisp_sdk_elevated_card_enter));
        setExitTransition(transitionInflater.inflateTransition(R.transition.crisp_sdk_elevated_card_exit));

        // Registered with this fragment as lifecycle owner, so the dispatcher ties the callback to
        // the fragment's lifecycle.
        requireActivity().getOnBackPressedDispatcher().addCallback(this, backPressCallback);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.crisp_sdk_fragment_card_elevated, container, false);

        cardOverlay = root.findViewById(R.id.crisp_sdk_card_overlay);
        cardContent = root.findViewById(R.id.crisp_sdk_card_content);
        // The layout must be set before inflate. A ViewStub can inflate only once and leaves the
        // hierarchy afterward, so cardContent then refers to a detached stub.
        cardContent.setLayoutResource(getContentLayoutId());
        cardContent.inflate();

        return root;
    }

    @Override
    public void onDestroy() {
        // Removed explicitly so the callback no longer handles back presses once the fragment is
        // destroyed.
        backPressCallback.remove();

        super.onDestroy();
    }

    /**
     * Valid only after onCreateView has set cardOverlay; without this call, overlay taps do not
     * dismiss the card.
     */
    protected void setupOverlayClickListener() {
        cardOverlay.setOnClickListener(this::onOverlayClick);
    }

    protected abstract void dismissCard();

    private void onOverlayClick(@Nullable View v) {
        dismissCard();
    }

    @LayoutRes
    protected abstract int getContentLayoutId();
}
