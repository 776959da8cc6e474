/*
 * Switches the chat screen among three child fragments kept under fixed tags: a DataTask as the
 * main chat, a GameFragment and a WebViewFragment. Each switch method looks up the existing
 * children by tag and queues changes on one transaction object from p. Every new child is passed
 * to c with the same placeholder container id, and i is called last. All switch methods return
 * early when Q0 reports true. The main DataTask is added only on a first creation, so a view
 * restored from saved state gets no second copy.
 */
package im.crisp.client.internal.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import im.crisp.client.R;

public final class ChatFragment extends Fragment {
    /**
     * Tags under which children are added and later found again with j0. A change here must stay
     * consistent across every method that reads these constants.
     */
    private static final String MAIN_TAG = "im.crisp.client.chat.main";
    private static final String GAME_TAG = "im.crisp.client.chat.game";
    private static final String WEBVIEW_TAG = "im.crisp.client.chat.webview";

    /**
     * Adds a fresh DataTask under MAIN_TAG in the placeholder, also passes it to y, and finishes
     * with i. It is called only from onCreateView when there is no saved state.
     */
    private void showMainFragment() {
        FragmentManager childFragmentManager = this.getChildFragmentManager();
        FragmentTransaction fragmentTransaction = childFragmentManager.p();
        DataTask mainFragment = new DataTask();

        fragmentTransaction
                .c(R.id.crisp_sdk_fragment_chat_placeholder, mainFragment, MAIN_TAG)
                .y(mainFragment);

        fragmentTransaction.i();
    }

    /**
     * This method and isWebViewShowing give the same answer: true only when a fragment exists
     * under WEBVIEW_TAG and reports isVisible, and false when the lookup returns null.
     */
    boolean isWebViewVisible() {
        FragmentManager childFragmentManager = getChildFragmentManager();
        Fragment webViewFragment = childFragmentManager.j0(WEBVIEW_TAG);

        return (webViewFragment != null && webViewFragment.isVisible());
    }

    boolean isWebViewShowing() {
        FragmentManager childFragmentManager = getChildFragmentManager();
        Fragment webViewFragment = childFragmentManager.j0(WEBVIEW_TAG);

        return (webViewFragment != null && webViewFragment.isVisible());
    }

    /**
     * Returns to the main chat in one transaction. Game and web view fragments go to q only if
     * they are visible, and the main fragment goes to y only if it exists and is not visible.
     * Children already in the wanted state are left out.
     */
    void showChatMain() {
        FragmentManager childFragmentManager = getChildFragmentManager();

        // When Q0 reports true the method stops before building any transaction, leaving the
        // children exactly as they were.
        if (childFragmentManager.Q0()) {
            return;
        }

        FragmentTransaction fragmentTransaction = childFragmentManager.p();
        Fragment gameFragment = childFragmentManager.j0(GAME_TAG);
        Fragment webViewFragment = childFragmentManager.j0(WEBVIEW_TAG);
        Fragment mainFragment = childFragmentManager.j0(MAIN_TAG);

        if (gameFragment != null && gameFragment.isVisible()) {
            fragmentTransaction.q(gameFragment);
        }

        if (webViewFragment != null && webViewFragment.isVisible()) {
            fragmentTransaction.q(webViewFragment);
        }

        if (mainFragment != null && !mainFragment.isVisible()) {
            fragmentTransaction.y(mainFragment);
        }

        fragmentTransaction.i();
    }

    /**
     * A new GameFragment is added on every call, even if one already exists under GAME_TAG. The
     * old one is passed to q whether visible or not, while the main fragment goes to p only when
     * it is visible.
     */
    void showGame() {
        FragmentManager childFragmentManager = getChildFragmentManager();

        if (childFragmentManager.Q0()) {
            return;
        }

        FragmentTransaction fragmentTransaction = childFragmentManager.p();
        Fragment mainFragment = childFragmentManager.j0(MAIN_TAG);
        Fragment gameFragment = childFragmentManager.j0(GAME_TAG);

        if (mainFragment != null && mainFragment.isVisible()) {
            fragmentTransaction.p(mainFragment);
        }
        if (gameFragment != null) {
            fragmentTransaction.q(gameFragment);
        }

        GameFragment newGameFragment = new GameFragment();
        fragmentTransaction
                .c(R.id.crisp_sdk_fragment_chat_placeholder, newGameFragment, GAME_TAG)
                .y(newGameFragment)
                .i();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.crisp_sdk_fragment_chat, container, false);

        // A null bundle means a first creation. After recreation the main fragment is not added
        // again.
        if (savedInstanceState == null) {
            this.showMainFragment();
        }

        return root;
    }

    /**
     * Same steps as showGame for the web view: each call builds a new WebViewFragment from
     * chatLink and treats any earlier one under WEBVIEW_TAG the way showGame treats the old game.
     */
    void showWebView(@NonNull String chatLink) {
        FragmentManager childFragmentManager = getChildFragmentManager();

        if (childFragmentManager.Q0()) {
            return;
        }

        FragmentTransaction fragmentTransaction = childFragmentManager.p();
        Fragment mainFragment = childFragmentManager.j0(MAIN_TAG);
        Fragment webViewFragment = childFragmentManager.j0(WEBVIEW_TAG);

        if (mainFragment != null && mainFragment.isVisible()) {
            fragmentTransaction.p(mainFragment);
        }

        if (webViewFragment != null) {
            fragmentTransaction.q(webViewFragment);
        }

        WebViewFragment newWebViewFragment = new WebViewFragment(chatLink);

        fragmentTransaction
                .c(R.id.crisp_sdk_fragment_chat_placeholder, newWebViewFragment, WEBVIEW_TAG)
                .y(newWebViewFragment)
                .i();
    }
}
