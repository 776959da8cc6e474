/*
 * Shows the smiley list in a RecyclerView whose flexbox layout manager centres each row; the
 * adapter is built on attach from SmileyList.getList() and set on the list when the view is
 * created.
 */
package im.crisp.client.internal.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;

import im.crisp.client.R;
import im.crisp.client.internal.mediaadapters.SmileysAdapter;
import im.crisp.client.internal.smileys.SmileyList;

/**
 * Smileys Fragment
 */
public final class SmileysFragment extends Fragment {

    private SmileysAdapter adapter;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Created in onAttach so it already exists when onCreateView sets it on the list.
        this.adapter = new SmileysAdapter(SmileyList.getList());
    }

    @Override
    public View onCreateView(
            @NonNull LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState
    ) {
        View view = inflater.inflate(R.layout.crisp_sdk_fragment_smileys, container, false);

        RecyclerView recyclerView = view.findViewById(R.id.crisp_sdk_smileys_recycler);
        // The cast relies on the layout declaring a FlexboxLayoutManager for this RecyclerView.
        final FlexboxLayoutManager layoutManager = (FlexboxLayoutManager) recyclerView.getLayoutManager();
        // CENTER places each row's leftover space evenly on both sides of the smileys.
        layoutManager.setJustifyContent(JustifyContent.CENTER);
        recyclerView.setAdapter(adapter);

        return view;
    }
}
