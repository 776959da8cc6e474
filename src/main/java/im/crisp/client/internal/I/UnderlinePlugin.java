/*
 * Plugs underline support into markdown rendering: configureParser registers the underline
 * extension, configureSpansFactory maps Underline nodes to UnderlineSpanFactory, and
 * configureVisitor routes them to visitUnderline.
 */
package im.crisp.client.internal.I;

import java.util.Collections;

import zb.j_2;
import zb.l_2;

public final class UnderlinePlugin extends zb.a_2 {

    public static UnderlinePlugin create() {
        return new UnderlinePlugin();
    }

    @Override
    public void configureParser(wf.d_2.b_2 builder) {
        builder.i(Collections.singleton(UnderlineExtension.create()));
    }

    @Override
    public void configureSpansFactory(j_2.a_2 builder) {
        builder.a(Underline.class, new UnderlineSpanFactory());
    }

    @Override
    public void configureVisitor(l_2.b_2 builder) {
        builder.b(Underline.class, UnderlinePlugin::visitUnderline);
    }

    private static void visitUnderline(l_2 visitor, Underline node) {
        // The visitor's length is recorded before the node is handled and passed on with the node
        // as its start value.
        int length = visitor.length();
        visitor.e(node);
        visitor.s(node, length);
    }

}
