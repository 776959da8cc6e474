/*
 * Supplies a new Android UnderlineSpan on every call, ignoring the configuration and props it
 * receives.
 */
package im.crisp.client.internal.I;

import android.text.style.UnderlineSpan;

import androidx.annotation.NonNull;

import zb.g_2;
import zb.r_2;
import zb.t_2;

final class UnderlineSpanFactory implements t_2 {

    @NonNull
    @Override
    public Object getSpans(@NonNull g_2 configuration, @NonNull r_2 props) {
        return new UnderlineSpan();
    }

}
