/*
 * Shows a fixed list of channels in a RecyclerView laid over a clickable overlay, and a tap on the
 * overlay asks the shared ChatManager to hide the channels. The list is given at construction and
 * wrapped in a ChannelsAdapter in onAttach. That adapter is bound to the recycler in onCreateView,
 * which relies on onAttach running first in the fragment lifecycle.
 */
package im.crisp.client.internal.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import im.crisp.client.R;
import im.crisp.client.internal.adapters.ChannelsAdapter;
import im.crisp.client.internal.channels.ChannelData.Channel;
import im.crisp.client.internal.manager.ChatManager;
import im.crisp.client.internal.transitions.ChannelsTransition;

import java.util.Collections;
import java.util.List;

public final class ChannelsFragment extends Fragment {
    private ChannelsAdapter adapter;
    private FrameLayout overlay;

    private final List<Channel> channels;

    /**
     * A fragment recreated by the framework goes through this no-argument constructor, so such an
     * instance shows an empty immutable list rather than the channels it was first built with.
     */
    public ChannelsFragment() {
        this.channels = Collections.emptyList();
    }

    public ChannelsFragment(List<Channel> channels) {
        this.channels = channels;
    }

    /**
     * Must run after onCreateView has assigned the overlay, otherwise the listener call would hit
     * a null field.
     */
    private void setupOverlayListener() {
        this.overlay.setOnClickListener(ChannelsFragment::onOverlayClick);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);

        // Each attach builds a new adapter over the same channel list held since construction.
        adapter = new ChannelsAdapter(channels);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // One transition instance serves both entering and leaving.
        ChannelsTransition transition = new ChannelsTransition();

        this.setEnterTransition(transition);
        this.setExitTransition(transition);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.crisp_sdk_fragment_channels, container, false);

        this.overlay = root.findViewById(R.id.crisp_sdk_channels_overlay);

        RecyclerView recycler = root.findViewById(R.id.crisp_sdk_channels_recycler);

        recycler.setAdapter(this.adapter);

        this.setupOverlayListener();

        return root;
    }

    /**
     * Static because it reads no fragment state; the clicked view is ignored.
     */
    private static void onOverlayClick(@NonNull final View view) {
        ChatManager chatManager = ChatManager.getInstance();

        chatManager.hideChannels();
    }
}
