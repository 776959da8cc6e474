/*
 * Binds the team screen layout to a typed holder. inflate loads the layout without attaching it,
 * adds it to the given parent only when asked, and passes the new root to bind. bind looks up the
 * one WebView child and stores it with the root, or throws with the resource name when it is
 * absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdedor.miandroid.R;

public final class ActivityTeamBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final WebView webViewTeam;

    private ActivityTeamBinding(@NonNull ConstraintLayout rootView, @NonNull WebView webViewTeam) {
        this.rootView = rootView;
        this.webViewTeam = webViewTeam;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityTeamBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityTeamBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // With attach set to false, inflate returns the inflated layout's own root rather than the
        // parent. That is the view bind must receive, so attaching is done separately below.
        View root = inflater.inflate(R.layout.activity_team, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityTeamBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block gives every failed lookup one shared exit. The id variable still holds
        // the resource that was not found when the message is built.
        missingId:
        {
            id = R.id.webViewTeam;
            WebView webViewTeam = ViewBindings.findChildViewById(rootView, id);
            if (webViewTeam == null) {
                break missingId;
            }

            // The view passed in must itself be a ConstraintLayout, or this cast throws
            // ClassCastException.
            return new ActivityTeamBinding((ConstraintLayout) rootView, webViewTeam);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
