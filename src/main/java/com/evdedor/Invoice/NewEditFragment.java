package com.evdedor.Invoice;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import app.binding.NewEditFragmentBinding;

/**
 * The invoice editor's screen (R.layout.new_edit_fragment). StatusBarActivity looks for it at the
 * bottom of the fragment stack when the night mode changes.
 */
public class NewEditFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return NewEditFragmentBinding.inflate(inflater, container, false).getRoot();
    }
}
