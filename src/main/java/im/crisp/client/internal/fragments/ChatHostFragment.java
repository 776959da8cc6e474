/*
 * Hosts the chat screen. On first creation it adds a header, a helpdesk and a chat fragment to its
 * child fragment manager, and on every view creation it puts a ChatDialogFragment in the parent
 * manager under DIALOG_TAG. While started, it listens to ChatManager; most callbacks check
 * FragmentUtils.isActive and then route the UI change through UiThread.run. Switching between chat
 * and helpdesk is done in one child transaction, and the content fragment and header are updated
 * only once that transaction commits. Channels, media and feedback each have their own
 * placeholder: adding a fragment there makes it visible, and when a fragment is already present
 * the placeholder goes GONE after a delay read from the theme.
 */
package im.crisp.client.internal.fragments;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import im.crisp.client.ChatActivity;
import im.crisp.client.Crisp;
import im.crisp.client.R;
import im.crisp.client.internal.channels.ChannelsData;
import im.crisp.client.internal.data.ChatMessage;
import im.crisp.client.internal.data.Profile;
import im.crisp.client.internal.dialogs.ChatDialogFragment;
import im.crisp.client.internal.dialogs.ConfirmDialogFragment;
import im.crisp.client.internal.dialogs.DebugDialogFragment;
import im.crisp.client.internal.dialogs.GalleryDialogFragment;
import im.crisp.client.internal.errors.RetryableException;
import im.crisp.client.internal.events.AgentEvent;
import im.crisp.client.internal.events.HelpdeskEvent;
import im.crisp.client.internal.events.StatusEvent;
import im.crisp.client.internal.events.TypingEvent;
import im.crisp.client.internal.manager.ChatManager;
import im.crisp.client.internal.media.GalleryItem;
import im.crisp.client.internal.media.MediaEvent;
import im.crisp.client.internal.network.events.inbound.SessionJoinedEvent;
import im.crisp.client.internal.network.events.inbound.SettingsEvent;
import im.crisp.client.internal.theme.Theme;
import im.crisp.client.internal.upload.UploadEvent;
import im.crisp.client.internal.L.FragmentUtils;
import im.crisp.client.internal.L.UiThread;

import java.util.List;

public final class ChatHostFragment extends Fragment {

    /**
     * Header, chat, helpdesk and gallery tags are looked up in the child manager. DIALOG_TAG lives
     * in the parent manager and is shared by the waiting dialog and the retry dialog, each
     * replacing whatever clearDialog finds there.
     */
    private static final String HEADER_TAG = "im.crisp.client.header";
    private static final String CHAT_TAG = "im.crisp.client.chat";
    private static final String HELPDESK_TAG = "im.crisp.client.helpdesk";
    private static final String GALLERY_TAG = "im.crisp.client.gallery";
    private static final String DIALOG_TAG = "im.crisp.client.dialog";

    /**
     * Set in onCreateView; every show and hide helper below dereferences these, so they assume the
     * view has been created.
     */
    private FrameLayout channelsPlaceholder;
    private FrameLayout mediaPlaceholder;
    private FrameLayout feedbackPlaceholder;

    /**
     * 0 means no theme id has been recorded yet; checkTheme stores the first id it reads and
     * compares later ids against it.
     */
    private int themeId = 0;

    /**
     * Registered in onStart and removed in onStop, so events arriving while the fragment is
     * stopped are never seen. The empty callbacks are events this host does not react to.
     */
    private final ChatManager.ChatListener chatEventListener = new ChatManager.ChatListener() {
        @Override
        public void onAgentEvent(AgentEvent event) {
        }

        // Closing the channel picker ends with the channels placeholder GONE, by way of
        // showChannelsFragment.
        @Override
        public void onChannelsDismissed() {
            if (FragmentUtils.isActive(ChatHostFragment.this)) {
                UiThread.run(() -> showChannelsFragment());
            }
        }

        @Override
        public void onGameRequested() {
            if (FragmentUtils.isActive(ChatHostFragment.this)) {
                // openGame passes a prefill text with no prefill id, which applyChatState maps to
                // its game branch.
                UiThread.run(() -> openGame());
            }
        }

        @Override
        public void onHelpdeskOpened(@NonNull HelpdeskEvent.Data data) {
            if (FragmentUtils.isActive(ChatHostFragment.this)) {
                UiThread.run(() -> showHelpdeskConversation(data));
            }
        }

        @Override
        public void onHelpdeskRequested() {
            if (FragmentUtils.isActive(ChatHostFragment.this)) {
                // Despite going through showChat, this switches the content area to the helpdesk
                // and resets it, because isReset is true.
                UiThread.run(() -> showChat(true));
            }
        }

        @Override
        public void onChatRequested() {
            if (FragmentUtils.isActive(ChatHostFragment.this)) {
                // Returns to the chat without a reset; with no prefill, applyChatState only brings
                // the header in line with the chat's overlay or game state.
                UiThread.run(() -> showChatState(false));
            }
        }

        @Override
        public void onChatReset() {
            if (FragmentUtils.isActive(ChatHostFragment.this)) {
                // A reset clears the chat fragment and puts the header back into CHAT mode.
                UiThread.run(() -> showChatState(true));
            }
        }

        @Override
        public void onChannelsReceived(@NonNull List<ChannelsData.Channel> channels) {
            if (FragmentUtils.isActive(ChatHostFragment.this)) {
                // The list is used only when the channels placeholder is empty; a later call with
                // a different list keeps the existing fragment.
                UiThread.run(() -> showChannels(channels));
            }
        }

        @Override
        public void onConnected() {
        }

        @Override
        public void onProfileUpdated(Profile.ProfileUpdate data) {
        }

        @Override
        public void onMessagesRead(List<Long> messageIds) {
        }

        @Override
        public void onFeedbackToggled(boolean enabled) {
            if (FragmentUtils.isActive(ChatHostFragment.this)) {
                UiThread.run(() -> refreshFeedbackState());
            }
        }

        @Override
        public void onMediaToggled(boolean enabled) {
            if (FragmentUtils.isActive(ChatHostFragment.this)) {
                UiThread.run(() -> refreshMediaState());
            }
        }

        @Override
        public void onDisconnected() {
        }

        @Override
        public void onSessionLoaded() {
        }

        @Override
        public void onReconnecting() {
        }

        @Override
        public void onHistoryLoaded() {
        }

        @Override
        public void onGalleryRequested(@NonNull GalleryItem item) {
            // The activity check for gallery requests happens inside showGallery and
            // dismissGallery when the queued work runs.
            UiThread.run(() -> showGallery(item));
        }

        @Override
        public void onGalleryDismissed() {
            UiThread.run(() -> dismissGallery());
        }

        @Override
        public void onMessageRemoved(ChatMessage message) {
        }

        @Override
        public void onMessageEdited(ChatMessage message) {
        }

        @Override
        public void onMessageReceived(ChatMessage message) {
        }

        @Override
        public void onMessageSent(ChatMessage message) {
        }

        @Override
        public void onMessageUpdated(ChatMessage message) {
        }

        @Override
        public void onMessageFailed(ChatMessage message) {
        }

        @Override
        public void onMessageDelivered(ChatMessage message) {
        }

        @Override
        public void onHelpdeskEvent(HelpdeskEvent event) {
        }

        @Override
        public void onStatusEvent(StatusEvent event) {
        }

        @Override
        public void onTypingEvent(TypingEvent event) {
        }

        @Override
        public void onChatPrefill(String prefillId, String prefillText) {
            if (FragmentUtils.isActive(ChatHostFragment.this)) {
                UiThread.run(() -> showChatPrefill(prefillId, prefillText));
            }
        }

        @Override
        public void onError(Throwable error) {
            // Only RetryableException leads to UI here; showConfirmDialog does its own activity
            // and state checks.
            if (error instanceof RetryableException) {
                UiThread.run(() -> showConfirmDialog(((RetryableException) error).getRetryAction()));
            }
        }

        @Override
        public void onMediaEvent(MediaEvent event) {
            if (FragmentUtils.isActive(ChatHostFragment.this)) {
                // Media and upload events both end in showMediaFragment, which leaves the media
                // placeholder GONE.
                UiThread.run(() -> showMediaFragment());
            }
        }

        @Override
        public void onUploadEvent(UploadEvent event) {
            if (FragmentUtils.isActive(ChatHostFragment.this)) {
                UiThread.run(() -> showMediaFragment());
            }
        }

        @Override
        public void onSettingsUpdated(SettingsEvent event) {
            if (FragmentUtils.isActive(ChatHostFragment.this)) {
                // A settings update may change the theme; checkTheme decides between recreating
                // the activity and reapplying settings.
                UiThread.run(() -> checkTheme());
            }
        }

        @Override
        public void onSessionJoined(@NonNull SessionJoinedEvent event) {
            if (FragmentUtils.isActive(ChatHostFragment.this)) {
                UiThread.run(() -> {
                    View view = getView();

                    if (view != null) {
                        // The waiting ChatDialogFragment is dismissed and the host view made
                        // visible only when the view exists.
                        dismissDialog();
                        view.setVisibility(View.VISIBLE);
                    }

                    // This runs even when the view is null, and it leaves the feedback placeholder
                    // GONE.
                    if (event.getSession().isFeedbackHidden()) {
                        showFeedbackFragment();
                    }
                });
            }
        }

        @Override
        public void onChatClosed() {
            // Acts only when the host is ChatActivity: Crisp is told first, then the activity
            // finishes. Under any other host, nothing happens.
            Activity activity = getActivity();

            if (activity instanceof ChatActivity) {
                Crisp.onChatClosed(activity);
                activity.finish();
            }
        }
    };

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without attaching, because the caller adds the returned view to the container.
        View view = inflater.inflate(R.layout.crisp_sdk_fragment_content, container, false);

        channelsPlaceholder = view.findViewById(R.id.crisp_sdk_fragment_channels_placeholder);
        mediaPlaceholder = view.findViewById(R.id.crisp_sdk_fragment_media_placeholder);
        feedbackPlaceholder = view.findViewById(R.id.crisp_sdk_fragment_feedback_placeholder);

        // The debug button starts GONE; its click handler stays wired, so it opens
        // DebugDialogFragment only if the button is made visible.
        FloatingActionButton fabDebug = view.findViewById(R.id.crisp_sdk_fab_debug);
        fabDebug.setVisibility(View.GONE);
        fabDebug.setOnClickListener(this::openDebugDialog);

        // On restore the child manager brings back its own fragments, so adding them again would
        // duplicate the header, chat and helpdesk.
        if (savedInstanceState == null) {
            addInitialFragments();
        }

        // On a fresh instance themeId is 0, so this call only records the current theme id.
        checkTheme();
        // Runs on every view creation, restored or not; clearDialog first drops any earlier
        // fragment under DIALOG_TAG before the new ChatDialogFragment is shown.
        showDialog();

        return view;
    }

    @Override
    public void onStart() {
        super.onStart();

        // Paired with onStop so the listener is attached only while the fragment is started.
        ChatManager.getInstance().addListener(chatEventListener);
    }

    @Override
    public void onStop() {
        // Removed before super.onStop, mirroring the order used in onStart.
        ChatManager.getInstance().removeListener(chatEventListener);

        super.onStop();
    }

    private void checkTheme() {
        Context context = requireContext();

        // Example: the first call stores id A. A later settings event that yields id B dismisses
        // the dialog and recreates the activity, while one that yields A again only calls
        // applySettings. Neither branch runs unless the host is ChatActivity.
        if (themeId == 0) {
            themeId = Theme.getThemeId(context);
        } else {
            Activity activity = getActivity();

            if (activity instanceof ChatActivity) {
                if (Theme.getThemeId(context) != themeId) {
                    // The dialog is dismissed before recreate so it is not carried into the
                    // recreated activity; the new instance's onCreateView shows a fresh one.
                    dismissDialog();
                    activity.recreate();
                } else {
                    ((ChatActivity) activity).applySettings();
                }
            }
        }
    }

    private void dismissDialog() {
        // getParentFragmentManager throws when the fragment is not added, so the whole lookup is
        // skipped in that case.
        if (isAdded()) {
            FragmentManager fragmentManager = getParentFragmentManager();

            if (!fragmentManager.Q0()) {
                DialogFragment dialog = (DialogFragment) fragmentManager.findFragmentByTag(DIALOG_TAG);

                // Only a ChatDialogFragment is dismissed; a ConfirmDialogFragment under the same
                // tag stays on screen.
                if (dialog instanceof ChatDialogFragment) {
                    dialog.dismiss();
                }
            }
        }
    }

    /**
     * Header, helpdesk and chat go in one transaction, and the chat and helpdesk share the content
     * placeholder. Their tags are what updateHelpdesk and updateHelpdeskConversation look up
     * later.
     */
    private void addInitialFragments() {
        if (FragmentUtils.isActive(ChatHostFragment.this)) {
            FragmentManager fragmentManager = getChildFragmentManager();

            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction()
                    .c(R.id.crisp_sdk_fragment_header_placeholder, new HeaderFragment(), HEADER_TAG);

            Fragment helpdesk = new HelpdeskFragment();

            // The helpdesk is added hidden, the chat is shown first
            fragmentTransaction
                    .c(R.id.crisp_sdk_fragment_content_placeholder, helpdesk, HELPDESK_TAG)
                    .p(helpdesk);

            fragmentTransaction
                    .c(R.id.crisp_sdk_fragment_content_placeholder, new ChatFragment(), CHAT_TAG);

            fragmentTransaction.i();
        }
    }

    /**
     * Whether any fragment sits in the placeholder is the only state the feedback and media
     * toggles read.
     */
    private boolean isFeedbackShown() {
        return getChildFragmentManager().findFragmentById(R.id.crisp_sdk_fragment_feedback_placeholder) != null;
    }

    private boolean isMediaShown() {
        return getChildFragmentManager().findFragmentById(R.id.crisp_sdk_fragment_media_placeholder) != null;
    }

    /**
     * Toggles on presence, not on the flag from onFeedbackToggled. With a fragment present the
     * placeholder ends up GONE; with none, a FeedbackFragment is added and the placeholder shown.
     */
    private void refreshFeedbackState() {
        if (isFeedbackShown()) {
            showFeedbackFragment();
        } else {
            showFeedback();
        }
    }

    @SuppressLint("PrivateResource")
    private void hideChannelsAnimated() {
        // The delay comes from Material's motionDurationShort3 in the placeholder's theme, or 150
        // ms when the theme does not define it; the TypedArray is recycled right after the single
        // read.
        TypedArray attrs = channelsPlaceholder.getContext().getTheme().obtainStyledAttributes(new int[]{
                com.google.android.material.R.attr.motionDurationShort3
        });

        int duration = attrs.getInt(0, 150);
        attrs.recycle();

        // The placeholder stays visible for that many milliseconds after the commit, then goes
        // GONE.
        channelsPlaceholder.postDelayed(this::hideChannelsPlaceholder, duration);
    }

    private void hideChannelsPlaceholder() {
        channelsPlaceholder.setVisibility(View.GONE);
    }

    @SuppressLint("PrivateResource")
    private void hideFeedbackAnimated() {
        // Same scheme as the channels placeholder, but with motionDurationShort4 and a 200 ms
        // fallback.
        TypedArray attrs = feedbackPlaceholder.getContext().getTheme().obtainStyledAttributes(new int[]{
                com.google.android.material.R.attr.motionDurationShort4
        });

        int duration = attrs.getInt(0, 200);
        attrs.recycle();

        feedbackPlaceholder.postDelayed(this::hideFeedbackPlaceholder, duration);
    }

    private void hideFeedbackPlaceholder() {
        feedbackPlaceholder.setVisibility(View.GONE);
    }

    /**
     * Mirrors refreshFeedbackState for the media placeholder: a present fragment leads to the
     * placeholder being hidden, and an empty placeholder gets a new MediaFragment.
     */
    private void refreshMediaState() {
        if (isMediaShown()) {
            showMediaFragment();
        } else {
            showMedia();
        }
    }

    @SuppressLint("PrivateResource")
    private void hideMediaAnimated() {
        // Uses motionDurationShort4 with a 200 ms fallback, like the feedback placeholder.
        TypedArray attrs = mediaPlaceholder.getContext().getTheme().obtainStyledAttributes(new int[]{
                com.google.android.material.R.attr.motionDurationShort4
        });

        int duration = attrs.getInt(0, 200);
        attrs.recycle();

        mediaPlaceholder.postDelayed(this::hideMediaPlaceholder, duration);
    }

    private void hideMediaPlaceholder() {
        mediaPlaceholder.setVisibility(View.GONE);
    }

    private void showChannelsPlaceholder() {
        channelsPlaceholder.setVisibility(View.VISIBLE);
    }

    /**
     * Example: a first call with channels [a, b] adds a ChannelsFragment and shows the placeholder
     * after commit. A second call with [c] finds that fragment and only sets the placeholder
     * VISIBLE, so the [a, b] fragment stays.
     */
    private void showChannels(@NonNull List<ChannelsData.Channel> channels) {
        FragmentManager fragmentManager = getChildFragmentManager();

        // Nothing happens when Q0() returns true; every transaction method on the child manager
        // uses this same guard.
        if (!fragmentManager.Q0()) {
            if (fragmentManager.findFragmentById(R.id.crisp_sdk_fragment_channels_placeholder) == null) {
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction()
                        .b(R.id.crisp_sdk_fragment_channels_placeholder, new ChannelsFragment(channels));

                // The placeholder becomes visible only once the transaction has committed, not
                // when it is queued.
                fragmentTransaction.runOnCommit(() -> showChannelsPlaceholder());
                fragmentTransaction.i();
            } else {
                channelsPlaceholder.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Despite its name, this ends with the channels placeholder GONE: after the animated delay
     * when a fragment is present, at once when it is not.
     */
    private void showChannelsFragment() {
        FragmentManager fragmentManager = getChildFragmentManager();

        if (!fragmentManager.Q0()) {
            Fragment channelsFragment = fragmentManager.findFragmentById(R.id.crisp_sdk_fragment_channels_placeholder);

            if (channelsFragment != null) {
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.q(channelsFragment);
                fragmentTransaction.runOnCommit(this::hideChannelsAnimated);
                fragmentTransaction.i();
            } else {
                channelsPlaceholder.setVisibility(View.GONE);
            }
        }
    }

    private void showFeedbackPlaceholder() {
        feedbackPlaceholder.setVisibility(View.VISIBLE);
    }

    /**
     * Ends with the feedback placeholder GONE, using the same two paths as showChannelsFragment.
     */
    private void showFeedbackFragment() {
        FragmentManager fragmentManager = getChildFragmentManager();

        if (!fragmentManager.Q0()) {
            Fragment feedbackFragment = fragmentManager.findFragmentById(R.id.crisp_sdk_fragment_feedback_placeholder);

            if (feedbackFragment != null) {
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.q(feedbackFragment);
                fragmentTransaction.runOnCommit(this::hideFeedbackAnimated);
                fragmentTransaction.i();
            } else {
                feedbackPlaceholder.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Same add-or-show logic as showChannels, using a FeedbackFragment built with no arguments.
     */
    private void showFeedback() {
        FragmentManager fragmentManager = getChildFragmentManager();

        if (!fragmentManager.Q0()) {
            if (fragmentManager.findFragmentById(R.id.crisp_sdk_fragment_feedback_placeholder) == null) {
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction()
                        .b(R.id.crisp_sdk_fragment_feedback_placeholder, new FeedbackFragment());

                fragmentTransaction.runOnCommit(() -> showFeedbackPlaceholder());
                fragmentTransaction.i();
            } else {
                feedbackPlaceholder.setVisibility(View.VISIBLE);
            }
        }
    }

    private void showMediaPlaceholder() {
        mediaPlaceholder.setVisibility(View.VISIBLE);
    }

    /**
     * Ends with the media placeholder GONE, after the delay when a fragment is present and at once
     * otherwise.
     */
    private void showMediaFragment() {
        FragmentManager fragmentManager = getChildFragmentManager();

        if (!fragmentManager.Q0()) {
            Fragment mediaFragment = fragmentManager.findFragmentById(R.id.crisp_sdk_fragment_media_placeholder);

            if (mediaFragment != null) {
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.q(mediaFragment);
                fragmentTransaction.runOnCommit(this::hideMediaAnimated);
                fragmentTransaction.i();
            } else {
                mediaPlaceholder.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Adds a MediaFragment only when the placeholder is empty; otherwise it just makes the
     * placeholder visible.
     */
    private void showMedia() {
        FragmentManager fragmentManager = getChildFragmentManager();

        if (!fragmentManager.Q0()) {
            if (fragmentManager.findFragmentById(R.id.crisp_sdk_fragment_media_placeholder) == null) {
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction()
                        .b(R.id.crisp_sdk_fragment_media_placeholder, new MediaFragment());

                fragmentTransaction.runOnCommit(() -> showMediaPlaceholder());
                fragmentTransaction.i();
            } else {
                mediaPlaceholder.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * The activity check is repeated because this runs later than the callback that queued it. A
     * second request while a fragment under GALLERY_TAG exists is ignored, so the first item stays
     * on screen.
     */
    private void showGallery(@NonNull GalleryItem galleryItem) {
        if (FragmentUtils.isActive(ChatHostFragment.this)) {
            FragmentManager fragmentManager = getChildFragmentManager();

            if (!fragmentManager.Q0()) {
                if (fragmentManager.findFragmentByTag(GALLERY_TAG) == null) {
                    GalleryDialogFragment
                            .newInstance(galleryItem)
                            .show(fragmentManager, GALLERY_TAG);
                }
            }
        }
    }

    /**
     * Only a GalleryDialogFragment under GALLERY_TAG is dismissed; when none is found, nothing
     * happens.
     */
    private void dismissGallery() {
        if (FragmentUtils.isActive(ChatHostFragment.this)) {
            FragmentManager fragmentManager = getChildFragmentManager();

            if (!fragmentManager.Q0()) {
                Fragment fragment = fragmentManager.findFragmentByTag(GALLERY_TAG);

                if (fragment instanceof GalleryDialogFragment) {
                    ((GalleryDialogFragment) fragment).dismiss();
                }
            }
        }
    }

    /**
     * Passing no prefill means applyChatState takes either the reset branch or the header-sync
     * branch.
     */
    void showChatState(boolean isReset) {
        updateHelpdesk(isReset, null, null);
    }

    private void showDialog() {
        FragmentManager fragmentManager = getParentFragmentManager();
        clearDialog(fragmentManager);

        ChatDialogFragment
                .newInstance()
                .show(fragmentManager, DIALOG_TAG);
    }

    /**
     * The transaction is committed whether or not a fragment was found under DIALOG_TAG.
     */
    private void clearDialog(@NonNull FragmentManager fragmentManager) {
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

        Fragment fragment = fragmentManager.findFragmentByTag(DIALOG_TAG);

        if (fragment != null) {
            fragmentTransaction.q(fragment);
        }

        fragmentTransaction
                .g(null)
                .i();
    }

    /**
     * The helpdesk gets p() only when visible and the chat gets y() only when not visible, so a
     * repeated call leaves both as they are.
     */
    private void updateHelpdesk(boolean isReset, String prefillId, String prefillText) {
        if (FragmentUtils.isActive(ChatHostFragment.this)) {
            FragmentManager fragmentManager = getChildFragmentManager();

            if (!fragmentManager.Q0()) {
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

                Fragment helpdesk = fragmentManager.findFragmentByTag(HELPDESK_TAG);

                if (helpdesk != null && helpdesk.isVisible()) {
                    fragmentTransaction.p(helpdesk);
                }

                Fragment chat = fragmentManager.findFragmentByTag(CHAT_TAG);

                if (chat instanceof ChatFragment) {
                    if (!chat.isVisible()) {
                        fragmentTransaction.y(chat);
                    }

                    Fragment header = fragmentManager.findFragmentByTag(HEADER_TAG);

                    // applyChatState is queued only when both the chat and the header have the
                    // expected types; otherwise the transaction commits without it.
                    if (header instanceof HeaderFragment) {
                        // Running on commit means reset, prefill and header changes happen after
                        // the fragment switch has been applied.
                        fragmentTransaction.runOnCommit(() -> applyChatState(isReset, chat, header, prefillId, prefillText));
                    }
                }

                fragmentTransaction.i();
            }
        }
    }

    /**
     * Static, and works only on the fragments captured when the transaction was built. The reset
     * branch takes priority over any prefill.
     */
    private static void applyChatState(boolean isReset, @NonNull Fragment chat, @NonNull Fragment header, @Nullable String prefillId, @Nullable String prefillText) {
        if (isReset) {
            ((ChatFragment) chat).reset();
            ((HeaderFragment) header).setMode(HeaderFragment.Mode.CHAT);
        } else {
            // An id together with text fills the chat input and shows the prefill in the header.
            if (prefillId != null && prefillText != null) {
                ((ChatFragment) chat).prefill(prefillText);
                ((HeaderFragment) header).showPrefill(prefillId);
            } else {
                // Text without an id selects the game, as in openGame. With neither, the header
                // follows the chat: overlay first, then game, otherwise CHAT mode.
                if (prefillText != null) {
                    ((ChatFragment) chat).showGame();
                    ((HeaderFragment) header).showGame();
                } else if (!((ChatFragment) chat).isOverlayShown()) {
                    if (((ChatFragment) chat).isGameShown()) {
                        ((HeaderFragment) header).showGame();
                    } else {
                        ((HeaderFragment) header).setMode(HeaderFragment.Mode.CHAT);
                    }
                } else {
                    ((HeaderFragment) header).showOverlay();
                }
            }
        }
    }

    /**
     * Not a reset, so the given conversation is shown.
     */
    void showHelpdeskConversation(@NonNull HelpdeskEvent.Data helpdeskConversation) {
        updateHelpdeskConversation(false, helpdeskConversation);
    }

    void showChatPrefill(@NonNull String prefillId, @NonNull String prefillText) {
        updateHelpdesk(false, prefillId, prefillText);
    }

    void openGame() {
        // This text has no prefill id, so applyChatState takes its game branch.
        updateHelpdesk(false, null, "https://game.example/");
    }

    /**
     * Called with true from onHelpdeskRequested, which resets the helpdesk. With false and no
     * conversation, only the header mode changes.
     */
    void showChat(boolean isReset) {
        updateHelpdeskConversation(isReset, null);
    }

    /**
     * Mirrors updateHelpdesk with the chat and helpdesk roles swapped, but has no activity check
     * of its own; the listener callbacks that call it check before queueing.
     */
    private void updateHelpdeskConversation(boolean isReset, @Nullable HelpdeskEvent.Data conversation) {
        FragmentManager fragmentManager = getChildFragmentManager();

        if (!fragmentManager.Q0()) {
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

            Fragment chat = fragmentManager.findFragmentByTag(CHAT_TAG);

            if (chat != null && chat.isVisible()) {
                fragmentTransaction.p(chat);
            }

            Fragment helpdesk = fragmentManager.findFragmentByTag(HELPDESK_TAG);

            if (helpdesk instanceof HelpdeskFragment) {
                if (!helpdesk.isVisible()) {
                    fragmentTransaction.y(helpdesk);
                }

                // The header lookup is unconditional and may return null; applyHelpdeskState
                // handles a missing header.
                Fragment header = fragmentManager.findFragmentByTag(HEADER_TAG);

                // Queued whenever the helpdesk fragment has the expected type, even when no header
                // is found.
                fragmentTransaction.runOnCommit(() -> applyHelpdeskState(isReset, helpdesk, conversation, header));
            }

            fragmentTransaction.i();
        }
    }

    /**
     * A reset takes priority over any conversation. When a HeaderFragment is passed, it is put
     * into HELPDESK mode in every case, including a call with no reset and no conversation.
     */
    private static void applyHelpdeskState(boolean isReset, @NonNull Fragment helpdesk, @Nullable HelpdeskEvent.Data conversation, @Nullable Fragment header) {
        if (isReset) {
            ((HelpdeskFragment) helpdesk).reset();
        } else if (conversation != null) {
            ((HelpdeskFragment) helpdesk).showConversation(conversation);
        }

        if (header instanceof HeaderFragment) {
            ((HeaderFragment) header).setMode(HeaderFragment.Mode.HELPDESK);
        }
    }

    /**
     * Replaces whatever sits under DIALOG_TAG, including the waiting ChatDialogFragment. Confirm
     * runs the exception's retry action, and cancel finishes whatever activity hosts the fragment.
     */
    private void showConfirmDialog(@NonNull Runnable confirmAction) {
        if (FragmentUtils.isActive(ChatHostFragment.this)) {
            FragmentManager fragmentManager = getParentFragmentManager();

            if (!fragmentManager.Q0()) {
                clearDialog(fragmentManager);

                ConfirmDialogFragment
                        .newInstance(new ConfirmDialogFragment.Listener() {
                            @Override
                            public void onConfirm() {
                                confirmAction.run();
                            }

                            @Override
                            public void onCancel() {
                                Activity activity = getActivity();

                                if (activity != null) {
                                    activity.finish();
                                }
                            }
                        })
                        .show(fragmentManager, DIALOG_TAG);
            }
        }
    }

    /**
     * Shown with no tag, so clearDialog and dismissDialog never find or remove it.
     */
    private void openDebugDialog(@Nullable View v) {
        if (FragmentUtils.isActive(ChatHostFragment.this)) {
            DebugDialogFragment
                    .newInstance()
                    .show(getParentFragmentManager(), null);
        }
    }
}
