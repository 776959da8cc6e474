/*
 * Lists chat messages in a RecyclerView whose MessagesAdapter is created in onAttach, set in
 * onCreateView and dropped in onDetach. Between onStart and onStop the fragment listens to
 * ChatManager; each handled callback checks that the fragment is attached and posts its work to
 * the UI thread, where it edits the adapter, scrolls or marks messages read. When scrolling
 * settles, the scroll listener saves the offset in dp to ChatManager and marks the last fully
 * visible message read. On session join the saved offset is restored once, and two flags keep that
 * restoring scroll from being saved as a user position.
 */
package im.crisp.client.internal.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import im.crisp.client.R;
import im.crisp.client.internal.adapters.MessagesAdapter;
import im.crisp.client.internal.channels.Channels.Channel;
import im.crisp.client.internal.chat.ChatContext;
import im.crisp.client.internal.chat.ChatState;
import im.crisp.client.internal.data.ChatEvents.Event;
import im.crisp.client.internal.data.ChatMessage;
import im.crisp.client.internal.gateway.Gateway;
import im.crisp.client.internal.gateway.GatewayEvent;
import im.crisp.client.internal.gateway.LocaleEvent;
import im.crisp.client.internal.gateway.ProtocolEvent;
import im.crisp.client.internal.manager.ChatManager;
import im.crisp.client.internal.manager.ChatManager.ChatListener;
import im.crisp.client.internal.network.events.inbound.SessionJoinedEvent;
import im.crisp.client.internal.network.events.inbound.SettingsEvent;
import im.crisp.client.internal.sdk.SdkComponents;
import im.crisp.client.internal.smileys.SmileyList;
import im.crisp.client.internal.theme.EdgeEffectFactory;
import im.crisp.client.internal.L.FragmentUtils;
import im.crisp.client.internal.L.UiThread;
import im.crisp.client.internal.L.ViewUtils;

import java.util.Collections;
import java.util.List;

/**
 * Messages
 */
public final class MessagesFragment extends Fragment {

    /**
     * Shared by all instances and computed once from 15 dp at the first attach; zero means not yet
     * computed. setTopInset adds it on top of the inset.
     */
    private static int scrollPadding;

    private RecyclerView recyclerView;
    private MessagesAdapter adapter;

    /**
     * scrollRequested is set when the restore of the saved offset starts and is cleared at the
     * next idle; scrollPending is then set and never cleared, so the restore runs at most once per
     * fragment instance and saving resumes afterwards.
     */
    private boolean scrollRequested;
    private boolean scrollPending;

    /**
     * Attached while the view exists; it tracks the offset on every scroll and acts only when
     * scrolling goes idle.
     */
    private final RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {

        // Vertical offset of the current view, used as the scroll position to persist; it is read
        // from the view so it stays right when the view is recreated.
        private int totalScrolled = 0;

        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            totalScrolled = recyclerView.computeVerticalScrollOffset();
        }

        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                // The first idle after the restore scroll flips the flags instead of saving, so
                // the restored position is not written back as if the user had scrolled there;
                // every later idle takes the else branch.
                if (scrollRequested && !scrollPending) {
                    scrollRequested = false;
                    scrollPending = true;
                } else {
                    // Stored in dp so onSessionJoined can turn it back into pixels with dpToPx at
                    // any screen density.
                    int offset = ViewUtils.pxToDp(recyclerView.getContext(), totalScrolled);
                    ChatManager.getInstance().saveScrollOffset(offset);
                }
                // Runs on every idle, including the one that ends the restore scroll.
                markVisibleMessagesRead();
            }
        }
    };

    /**
     * Top padding becomes the given inset plus scrollPadding, so an inset of 48 px gives 48 +
     * scrollPadding. Does nothing before the view exists.
     */
    void setTopInset(int topInset) {
        if (recyclerView != null) {
            recyclerView.setPadding(
                    recyclerView.getPaddingLeft(),
                    topInset + scrollPadding,
                    recyclerView.getPaddingRight(),
                    recyclerView.getPaddingBottom()
            );
        }
    }

    /**
     * Unlike setTopInset, the bottom padding is the raw inset with no scrollPadding added. Does
     * nothing before the view exists.
     */
    void setBottomPadding(int bottomInset) {
        if (recyclerView != null) {
            recyclerView.setPadding(
                    recyclerView.getPaddingLeft(),
                    recyclerView.getPaddingTop(),
                    recyclerView.getPaddingRight(),
                    bottomInset
            );
            // A scroll can follow only a non-zero inset, and the positions come from the current
            // layout. With 10 items the last index is 9: if item 9 is visible the list
            // smooth-scrolls to it, and if only items up to 7 are, the position is left alone.
            if (bottomInset > 0) {
                LinearLayoutManager linearLayoutManager = ((LinearLayoutManager) recyclerView.getLayoutManager());
                int lastVisiblePosition = linearLayoutManager.findLastVisibleItemPosition();
                if (lastVisiblePosition > -1) { // Non-empty list and previously on last item
                    int lastPosition = linearLayoutManager.getItemCount() - 1;
                    if (lastVisiblePosition >= lastPosition) {
                        recyclerView.smoothScrollToPosition(lastVisiblePosition);
                    }
                }
            }
        }
    }

    /**
     * Each handled callback checks attachment and posts its work to UiThread; the apply helpers
     * check adapter again because onDetach can null it after the post and before the task runs.
     */
    private final ChatListener eventListener = new ChatListener() {

        private void applyAdd(ChatMessage message) {
            if (adapter != null) {
                adapter.addMessage(message);
            }
        }

        private void applyReplace(ChatMessage message) {
            if (adapter != null) {
                adapter.replaceMessage(message);
            }
        }

        private void applyRemove(ChatMessage message) {
            if (adapter != null) {
                adapter.removeMessage(message);
            }
        }

        private void applyAddAndMarkRead(ChatMessage message) {
            if (adapter != null) {
                adapter.addMessage(message);
                // The read check is posted with zero delay, so it runs after this task has
                // finished adding the message rather than inside the adding call.
                UiThread.postDelayed(() -> applyMarkRead(message), 0L);
            }
        }

        private void applyEdit(ChatMessage message) {
            if (adapter != null) {
                adapter.editMessage(message);
            }
        }

        private void applyUpdate(ChatMessage message) {
            if (adapter != null) {
                adapter.updateMessage(message);
            }
        }

        private void applyAddAll(@NonNull List<Long> added) {
            if (adapter != null) {
                adapter.addMessages(added);
            }
        }

        private void applyMarkRead(ChatMessage message) {
            markMessageRead(message);
        }

        // No adapter check is needed here because scrollToMessage does its own.
        private void applyScrollTo(ChatMessage message) {
            scrollToMessageId(message.getId());
        }

        private void applyScrollToEvent(@NonNull Event event) {
            scrollToEvent(event);
        }

        private void handleSessionJoined(@NonNull Context context, SessionJoinedEvent event) {
            MessagesFragment.this.onSessionJoined(context, event);
        }

        // The edge effect factory is rebuilt on every settings event, before the adapter receives
        // the settings.
        private void handleSettings(@NonNull Context context, SettingsEvent event) {
            applyEdgeEffect(context);
            if (adapter != null) {
                adapter.applySettings(event);
            }
        }

        @Override
        public void onMessageUpdated(ChatMessage message) {
            if (FragmentUtils.isAttached(MessagesFragment.this)) {
                UiThread.post(() -> applyUpdate(message));
            }
        }

        @Override
        public void onMessageReplaced(ChatMessage message) {
            if (FragmentUtils.isAttached(MessagesFragment.this)) {
                UiThread.post(() -> applyReplace(message));
            }
        }

        @Override
        public void onMessageReceived(ChatMessage message) {
            if (FragmentUtils.isAttached(MessagesFragment.this)) {
                UiThread.post(() -> applyAddAndMarkRead(message));
            }
        }

        @Override
        public void onMessageEdited(ChatMessage message) {
            if (FragmentUtils.isAttached(MessagesFragment.this)) {
                UiThread.post(() -> applyEdit(message));
            }
        }

        @Override
        public void onMessageRemoved(ChatMessage message) {
            if (FragmentUtils.isAttached(MessagesFragment.this)) {
                UiThread.post(() -> applyRemove(message));
            }
        }

        @Override
        public void onMessageAdded(ChatMessage message) {
            if (FragmentUtils.isAttached(MessagesFragment.this)) {
                UiThread.post(() -> applyAdd(message));
            }
        }

        @Override
        public void onScrollToMessage(ChatMessage message) {
            if (FragmentUtils.isAttached(MessagesFragment.this)) {
                UiThread.post(() -> applyScrollTo(message));
            }
        }

        @Override
        public void onMessagesAdded(List<Long> added) {
            if (FragmentUtils.isAttached(MessagesFragment.this)) {
                UiThread.post(() -> applyAddAll(added));
            }
        }

        // Callbacks that only say no-op are required by ChatListener and do nothing in this
        // fragment.
        @Override
        public void onMessagesRequested(boolean messagesRequested) {
            // no-op
        }

        @Override
        public void onSocketConnected() {
            // no-op
        }

        @Override
        public void onSocketDisconnected() {
            // no-op
        }

        @Override
        public void onSessionLoaded() {
            // no-op
        }

        @Override
        public void onSessionReset() {
            // no-op
        }

        @Override
        public void onChatOpened() {
            // no-op
        }

        @Override
        public void onChatClosed() {
            // no-op
        }

        @Override
        public void onOperatorTypingStarted() {
            // no-op
        }

        @Override
        public void onOperatorTypingStopped() {
            // no-op
        }

        @Override
        public void onMediaPickerClosed() {
            // no-op
        }

        @Override
        public void onScrollToBottomRequested() {
            if (FragmentUtils.isAttached(MessagesFragment.this)) {
                UiThread.post(MessagesFragment.this::scrollToBottom);
            }
        }

        @Override
        public void onScrollToEvent(Event event) {
            if (FragmentUtils.isAttached(MessagesFragment.this)) {
                UiThread.post(() -> applyScrollToEvent(event));
            }
        }

        @Override
        public void onAttachmentUploadFinished() {
            // no-op
        }

        @Override
        public void onAttachmentUploadStarted() {
            // no-op
        }

        @Override
        public void onError(Throwable error) {
            // no-op
        }

        @Override
        public void onSessionIdentified(String sessionId, String website) {
            // No-op
        }

        @Override
        public void onSessionJoined(@NonNull SessionJoinedEvent event) {
            if (FragmentUtils.isAttached(MessagesFragment.this)) {
                // The context is taken now, right after the attachment check, so the posted task
                // does not call requireContext after a possible detach.
                Context context = requireContext();
                UiThread.post(() -> handleSessionJoined(context, event));
            }
        }

        @Override
        public void onSettingsReceived(@NonNull SettingsEvent event) {
            if (FragmentUtils.isAttached(MessagesFragment.this)) {
                Context context = requireContext();
                UiThread.post(() -> handleSettings(context, event));
            }
        }

        @Override
        public void onChannelsReceived(@NonNull List<Channel> channels) {
            // no-op
        }

        @Override
        public void onSmileysLoaded(SmileyList smileys) {
            // no-op
        }

        @Override
        public void onChatContextChanged(ChatContext chatContext) {
            // no-op
        }

        @Override
        public void onChatStateChanged(ChatState chatState) {
            // no-op
        }

        @Override
        public void onProtocolEvent(ProtocolEvent protocolEvent) {
            // no-op
        }

        @Override
        public void onGatewayChanged(Gateway gateway) {
            // no-op
        }

        @Override
        public void onGatewayStateChanged(Gateway.State gateway) {
            // no-op
        }

        @Override
        public void onLocaleEvent(LocaleEvent localeEvent) {
            // no-op
        }

        @Override
        public void onGatewayEvent(GatewayEvent event) {
            // no-op
        }

        @Override
        public void onVisibilityChanged(boolean hidden) {
            // no-op
        }
    };


    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (scrollPadding == 0) {
            scrollPadding = ViewUtils.dpToPx(context, 15);
        }
        // The adapter is built from the channel and settings in SdkComponents, and it must exist
        // before onCreateView sets it on the list.
        final SdkComponents sessionManager = SdkComponents.from(context);

        adapter = new MessagesAdapter(
                sessionManager.getChannel(),
                sessionManager.getSettings()
        );
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.crisp_sdk_fragment_messages, container, false);
        recyclerView = view.findViewById(R.id.crisp_sdk_fragment_messages);
        recyclerView.setAdapter(adapter);
        applyEdgeEffect(requireContext());
        addScrollListener();
        return view;
    }

    @Override
    public void onDestroyView() {
        // The scroll listener is removed before the view is destroyed, so the old RecyclerView no
        // longer updates this fragment's flags or ChatManager.
        removeScrollListener();
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        // Clearing both the list's adapter and the field turns pending posted tasks that check
        // adapter into no-ops after detach.
        super.onDetach();
        if (recyclerView != null) {
            recyclerView.setAdapter(null);
        }
        adapter = null;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The listener is registered only between onStart and onStop; onStop removes it.
        ChatManager.getInstance().addListener(eventListener);
    }

    @Override
    public void onStop() {
        ChatManager.getInstance().removeListener(eventListener);
        super.onStop();
    }

    /**
     * Targets the last index, itemCount - 1, so with 5 items it scrolls to position 4.
     */
    private void scrollToBottom() {
        if (adapter != null) {
            recyclerView.smoothScrollToPosition(adapter.getItemCount() - 1);
        }
    }

    private void addScrollListener() {
        recyclerView.addOnScrollListener(scrollListener);
    }

    private void removeScrollListener() {
        recyclerView.removeOnScrollListener(scrollListener);
    }

    private void scrollToEvent(@NonNull Event event) {
        // Looks up the fixed id -10002 and highlights its row with the event attached.
        scrollToMessage(-10002L, event);
    }

    private void scrollToMessageId(long messageId) {
        scrollToMessage(messageId, null);
    }

    /**
     * Nothing happens if the adapter is gone or the id is not found, which gives index -1.
     */
    private void scrollToMessage(long messageId, @Nullable Event event) {
        if (adapter != null) {
            int position = adapter.indexOfMessage(messageId);
            if (position != -1) {
                final RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                View view = layoutManager.findViewByPosition(position);
                // isViewPartiallyVisible with completelyVisible true requires the whole row on
                // screen, and only then is the row highlighted at once. A row that is not laid out
                // gives a null view and takes the scroll path.
                if (view != null && layoutManager.isViewPartiallyVisible(view, true, false)) {
                    if (event != null) {
                        adapter.highlightPosition(position, event);
                    } else {
                        adapter.highlightPosition(position);
                    }
                } else {
                    // The one-shot listener is added before the scroll starts, so it catches the
                    // idle that ends it, highlights and then removes itself; it uses the index
                    // found before scrolling.
                    recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                        @Override
                        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                                recyclerView.removeOnScrollListener(this);
                                if (event != null) {
                                    adapter.highlightPosition(position, event);
                                } else {
                                    adapter.highlightPosition(position);
                                }
                            }
                        }
                    });
                    recyclerView.smoothScrollToPosition(position);
                }
            }
        }
    }

    /**
     * Scrolls by the difference so the list ends at the target offset; currentScroll is read from
     * computeVerticalScrollOffset.
     */
    private void scrollByOffset(int offset, int currentScroll) {
        // A target of 600 px with a current offset of 200 scrolls down by 400; with a current
        // offset of 800 it scrolls up by 200.
        recyclerView.smoothScrollBy(0, offset - currentScroll);
    }

    private void markVisibleMessagesRead() {
        ChatManager chatManager = ChatManager.getInstance();
        // Uses the last completely visible row, so a row cut off at the bottom is not yet counted.
        int lastVisiblePosition = ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastCompletelyVisibleItemPosition();
        chatManager.markRead(adapter.getMessage(lastVisiblePosition));
        // With 20 items the last index is 19; when row 19 is fully visible the scroll-to-bottom
        // control is hidden.
        if (lastVisiblePosition == adapter.getItemCount() - 1) {
            chatManager.setScrollToBottomVisible(false);
        }
    }

    private void markMessageRead(@NonNull ChatMessage message) {
        // Operator messages are marked read when visible, otherwise the scroll-to-bottom control is shown
        if (message.isFromOperator()) {
            long id = message.getId();
            int lastVisiblePosition = ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastCompletelyVisibleItemPosition();
            int indexOfMessage = adapter.indexOfMessage(id);
            // A row at or above the last fully visible one counts as seen: with a last fully
            // visible index of 12, a message at 12 is marked read and one at 13 shows the control
            // instead.
            if (indexOfMessage <= lastVisiblePosition) {
                ChatManager.getInstance().markRead(Collections.singletonList(id));
            } else {
                ChatManager.getInstance().setScrollToBottomVisible(true);
            }
        }
    }

    private void onSessionJoined(@NonNull Context context, SessionJoinedEvent event) {
        // Restores the saved offset only if no restore has started or finished in this instance.
        if (!scrollPending && !scrollRequested) {
            scrollRequested = true;
            // The saved value is in dp, as the scroll listener writes it, so it is converted back
            // to pixels here.
            int px = ViewUtils.dpToPx(context, event.getSession().getScrollOffset());
            // The current offset is read before posting, and scrollByOffset later scrolls by the
            // difference from it.
            int currentScroll = recyclerView.computeVerticalScrollOffset();
            recyclerView.postDelayed(() -> scrollByOffset(px, currentScroll), 0);
        }
    }

    /**
     * Needs the view to exist; it is called from onCreateView and on settings events.
     */
    private void applyEdgeEffect(@NonNull Context context) {
        recyclerView.setEdgeEffectFactory(new EdgeEffectFactory(context));
    }
}
