/*
 * Shows a card whose segmented toggle switches between a smileys child fragment and a GIFs child
 * fragment, each in its own placeholder frame. selectedType holds the current tab, and
 * updateTabVisibility shows only that tab's placeholder, so both children stay added while one is
 * hidden. onCreateView binds the views, adds the children only on a fresh creation, syncs the
 * toggle and visibility, themes the buttons and then wires the listeners. Dismissing the card
 * reports the picker as hidden to ChatManager.
 */
package im.crisp.client.internal.fragments;

import android.content.Context;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.button.MaterialButton;

import im.crisp.client.R;
import im.crisp.client.internal.manager.ChatManager;
import im.crisp.client.internal.theme.Theme.ThemeColors;
import im.crisp.client.internal.theme.Theme.ThemeStrings;
import im.crisp.client.internal.ui.views.CrispSegmentedButton;

public final class MediaFragment extends ElevatedCardFragment {

    /**
     * Supplies the layout the base card builds its content from; every id looked up in
     * onCreateView must be present in it.
     */
    @Override
    protected int getContentLayoutId() {
        return R.layout.crisp_sdk_fragment_media;
    }

    private CrispSegmentedButton toggleButton;
    private MaterialButton smileysButton;
    private MaterialButton gifsButton;
    private FrameLayout smileysPlaceholder;
    private FrameLayout gifsPlaceholder;

    /**
     * Closing the card only reports the picker as not visible to ChatManager; nothing here removes
     * the fragment itself.
     */
    @Override
    protected void dismissCard() {
        ChatManager.getInstance().setMediaPickerVisible(false);
    }

    private enum MediaType {
        SMILEYS, GIFS
    }

    /**
     * Kept on the instance and starting on SMILEYS, so a first view opens on the smileys tab and a
     * recreated view in the same instance reopens on the last tab.
     */
    private MediaType selectedType = MediaType.SMILEYS;

    @Override
    public @Nullable View onCreateView(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState
    ) {
        View view = super.onCreateView(inflater, container, savedInstanceState);

        toggleButton = view.findViewById(R.id.crisp_sdk_media_toggle_button);
        smileysButton = view.findViewById(R.id.crisp_sdk_media_smileys_button);
        gifsButton = view.findViewById(R.id.crisp_sdk_media_gifs_button);

        smileysPlaceholder = view.findViewById(R.id.crisp_sdk_fragment_smileys_placeholder);
        gifsPlaceholder = view.findViewById(R.id.crisp_sdk_fragment_gifs_placeholder);

        // A non-null saved state means the child fragment manager restores both children itself,
        // so adding them again would stack duplicates in the placeholders.
        if (savedInstanceState == null) {
            addChildFragments();
        }

        // The toggle is set from the selected type on every view creation, so a recreated view
        // opens on the last selected tab.
        toggleButton.selectButton(selectedType == MediaType.GIFS
                ? R.id.crisp_sdk_media_gifs_button
                : R.id.crisp_sdk_media_smileys_button);
        // The checked listener is attached later, in setupOverlayClickListener, so the initial
        // selection does not go through onTabChecked and visibility is applied here instead.
        updateTabVisibility();
        applyThemeColors(requireContext());
        setupOverlayClickListener();
        return view;
    }

    private void addChildFragments() {
        FragmentTransaction transaction = getChildFragmentManager().p();
        SmileysFragment smileysFragment = new SmileysFragment();
        transaction.b(R.id.crisp_sdk_fragment_smileys_placeholder, smileysFragment);
        GifsFragment gifsFragment = new GifsFragment();
        transaction.b(R.id.crisp_sdk_fragment_gifs_placeholder, gifsFragment);
        transaction.i();
    }

    /**
     * An id other than the two tab buttons leaves selectedType unchanged, but visibility is still
     * reapplied.
     */
    private void onTabChecked(int checkedId) {
        if (checkedId == R.id.crisp_sdk_media_smileys_button) {
            selectedType = MediaType.SMILEYS;
        } else if (checkedId == R.id.crisp_sdk_media_gifs_button) {
            selectedType = MediaType.GIFS;
        }
        updateTabVisibility();
    }

    /**
     * Both buttons get the same background tint and text color lists; their labels come from
     * ThemeStrings and replace any text set in the layout.
     */
    private void applyThemeColors(Context context) {
        ColorStateList backgroundColor = ThemeColors.getSegmentedMediaBackgroundColor(context);
        ColorStateList textColor = ThemeColors.getSegmentedMediaTextColor(context);

        smileysButton.setBackgroundTintList(backgroundColor);
        smileysButton.setTextColor(textColor);
        smileysButton.setText(ThemeStrings.getMediaSmileysLabel(context));

        gifsButton.setBackgroundTintList(backgroundColor);
        gifsButton.setTextColor(textColor);
        gifsButton.setText(ThemeStrings.getMediaGifsLabel(context));
    }

    @Override
    protected void setupOverlayClickListener() {
        super.setupOverlayClickListener();
        // Tab changes are wired only after the base overlay setup, and onCreateView calls this
        // last, once the initial selection is in place.
        toggleButton.setOnButtonCheckedListener(this::onTabChecked);
    }

    /**
     * Exactly one placeholder is VISIBLE and the other GONE, so the hidden tab takes no layout
     * space.
     */
    private void updateTabVisibility() {
        switch (selectedType) {
            case SMILEYS:
                smileysPlaceholder.setVisibility(View.VISIBLE);
                gifsPlaceholder.setVisibility(View.GONE);
                break;
            case GIFS:
                smileysPlaceholder.setVisibility(View.GONE);
                gifsPlaceholder.setVisibility(View.VISIBLE);
                break;
        }
    }
}
