/*
 * Runs a web game inside the chat, with a themed button to stop it. The WebView has JavaScript
 * enabled and loads a fixed address each time the view is created. The stop button and the system
 * back press both end the game through ChatManager.stopGame. The back callback is registered in
 * onCreate and removed in onDestroy. A chat listener is attached between onStart and onStop, and
 * its only active handler reapplies the theme on the UI thread when settings change.
 */
package im.crisp.client.internal.fragments;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.google.android.material.button.MaterialButton;

import im.crisp.client.R;
import im.crisp.client.internal.channels.ChannelData;
import im.crisp.client.internal.data.ChatMessage;
import im.crisp.client.internal.data.MessageCollection;
import im.crisp.client.internal.events.ErrorEvent;
import im.crisp.client.internal.events.StatusEvent;
import im.crisp.client.internal.helpers.ColorUtils;
import im.crisp.client.internal.L.FragmentUtils;
import im.crisp.client.internal.L.UiThread;
import im.crisp.client.internal.manager.ChatManager;
import im.crisp.client.internal.network.events.inbound.SessionJoinedEvent;
import im.crisp.client.internal.network.events.inbound.SettingsEvent;
import im.crisp.client.internal.realtime.Action;
import im.crisp.client.internal.realtime.Notice;
import im.crisp.client.internal.realtime.Presence;
import im.crisp.client.internal.realtime.Typing;
import im.crisp.client.internal.smileys.SmileyList;
import im.crisp.client.internal.theme.Theme;

import java.util.List;

public final class GameFragment extends Fragment {
    /**
     * Fixed address the embedded WebView loads each time the fragment's view is created.
     */
    static final String GAME_URL = "https://game.crisp.chat/";
    private WebView webView;
    private MaterialButton stopButton;

    /**
     * Enabled from the start, so while this fragment's lifecycle is started a back press calls
     * stopGame instead of the default back handling.
     */
    private final OnBackPressedCallback backPressedCallback = new OnBackPressedCallback(true) {
        @Override
        public void handleOnBackPressed() {
            ChatManager.getInstance().stopGame();
        }
    };

    /**
     * Only onSettingsUpdated does any work. Every other callback is empty, so this view ignores
     * messages, sessions, presence and connection events.
     */
    private final ChatManager.ChatListener chatListener = new ChatManager.ChatListener() {
        // Lets the posted lambda reach the outer fragment's applyTheme.
        private void refreshTheme(@NonNull final Context context) {
            GameFragment.this.applyTheme(context);
        }

        @Override
        public void onSettingsUpdated(@NonNull final SettingsEvent event) {
            // A settings event can arrive after the fragment is detached. requireContext would
            // throw then, so the update is dropped whenever FragmentUtils.isAttached reports
            // false.
            if (!FragmentUtils.isAttached(GameFragment.this)) {
                return;
            }

            // The context is captured now, while attached, because the posted task runs later.
            final Context context = GameFragment.this.requireContext();

            // Re-apply the theme on the UI thread
            UiThread.post(() -> this.refreshTheme(context));
        }

        @Override
        public void onConnected() {

        }

        @Override
        public void onDisconnected() {

        }

        @Override
        public void onSessionCreated() {

        }

        @Override
        public void onSessionRemoved() {

        }

        @Override
        public void onChatOpened() {

        }

        @Override
        public void onChatClosed() {

        }

        @Override
        public void onMessagesCleared() {

        }

        @Override
        public void onSmileysReceived(@NonNull final SmileyList smileys) {

        }

        @Override
        public void onMessageTimestampsReceived(List<Long> messagesTimestamp) {

        }

        @Override
        public void onSessionLoaded(boolean isSessionLoadedFromHistory) {

        }

        @Override
        public void onStatusReceived(@NonNull StatusEvent data) {

        }

        @Override
        public void onChannelsShown() {

        }

        @Override
        public void onChannelsHidden() {

        }

        @Override
        public void onGameStarted() {

        }

        @Override
        public void onGameStopped() {

        }

        @Override
        public void onReset() {

        }

        @Override
        public void onErrorReceived(@NonNull ErrorEvent data) {

        }

        @Override
        public void onMessageReceived(@NonNull ChatMessage message) {

        }

        @Override
        public void onAttachmentReceived(@NonNull MessageCollection.Attachment attachment) {

        }

        @Override
        public void onPresenceChanged(@NonNull Presence presence) {

        }

        @Override
        public void onTypingUserChanged(@NonNull Typing.User user) {

        }

        @Override
        public void onTypingChanged(@NonNull Typing typing) {

        }

        @Override
        public void onActionReceived(@NonNull Action action) {

        }

        @Override
        public void onNoticeReceived(@NonNull Notice notice) {

        }

        @Override
        public void onSessionJoined(@NonNull SessionJoinedEvent session) {

        }

        @Override
        public void onSessionIdentified(@NonNull String websiteId, @NonNull String sessionId) {

        }

        @Override
        public void onMessageSent(@NonNull final ChatMessage message) {

        }

        @Override
        public void onMessageUpdated(@NonNull ChatMessage message) {

        }

        @Override
        public void onMessageRemoved(@NonNull ChatMessage message) {

        }

        @Override
        public void onMessageDelivered(@NonNull ChatMessage message) {

        }

        @Override
        public void onMessageRead(@NonNull ChatMessage message) {

        }

        @Override
        public void onMessageFailed(@NonNull ChatMessage message) {

        }

        @Override
        public void onFailure(@NonNull Throwable error) {

        }

        @Override
        public void onChannelsReceived(@NonNull List<ChannelData.Channel> channels) {

        }

        @Override
        public void onMessagesLoading(boolean isLoadingMessages) {

        }
    };

    /**
     * Called from onCreateView, so the game page starts over whenever the view is rebuilt.
     */
    private void loadGame() {
        webView.loadUrl(GAME_URL);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering with this fragment as lifecycle owner ties the callback to the fragment's
        // lifecycle. onDestroy also removes it explicitly.
        requireActivity().getOnBackPressedDispatcher()
                .addCallback(this, backPressedCallback);
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.crisp_sdk_fragment_chat_game, container, false);

        webView = view.findViewById(R.id.crisp_sdk_chat_game_web);
        // The game page runs as a web app and needs JavaScript; the related lint warning is
        // suppressed on this method.
        webView.getSettings().setJavaScriptEnabled(true);

        stopButton = view.findViewById(R.id.crisp_sdk_chat_game_stop);

        // This must come after stopButton is assigned, because applyTheme writes to the button and
        // would hit a null field if called earlier.
        applyTheme(requireContext());

        setupStopListener();
        loadGame();

        return view;
    }

    @Override
    public void onDestroy() {
        backPressedCallback.remove();
        super.onDestroy();
    }

    @Override
    public void onStart() {
        super.onStart();

        // The listener is added in onStart and removed in onStop, so settings updates reach this
        // fragment only while it is started.
        ChatManager chatManager = ChatManager.getInstance();
        chatManager.addListener(chatListener);
    }

    @Override
    public void onStop() {
        ChatManager chatManager = ChatManager.getInstance();
        chatManager.removeListener(chatListener);

        super.onStop();
    }

    private void setupStopListener() {
        stopButton.setOnClickListener(GameFragment::onStopClick);
    }

    /**
     * Same effect as a back press: both end the game through ChatManager.stopGame, and the clicked
     * view is unused.
     */
    private static void onStopClick(@NonNull final View view) {
        ChatManager chatManager = ChatManager.getInstance();

        chatManager.stopGame();
    }

    /**
     * <p>Applying current theme style to UI elements.</p>
     */
    private void applyTheme(@NonNull final Context context) {
        // ? Theme Data: Colors

        final Theme.ThemeColors themeColor = Theme.ThemeColors.getThemeColor();
        // Colors and the stop label are read from Theme on every call, so a changed setting
        // appears on the next call made from onSettingsUpdated. The regular color becomes the
        // button tint and the reverse color its text.
        final int regularColor = themeColor.getRegular(context);
        final int reverseColor = themeColor.getReverse(context);

        // ? Theme Data: Strings

        final String stopTitle =
                Theme.ThemeStrings.getGameStopText(context);

        // ? Theme Update

        this.stopButton.setBackgroundTintList(ColorUtils.toColorStateList(regularColor));
        this.stopButton.setTextColor(reverseColor);
        this.stopButton.setText(stopTitle);
    }
}
