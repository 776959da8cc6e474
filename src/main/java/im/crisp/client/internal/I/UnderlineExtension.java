/*
 * Passes a new UnderlineDelimiterProcessor to the parser builder in extend; create makes a fresh
 * instance.
 */
package im.crisp.client.internal.I;

final class UnderlineExtension implements wf.d_2.c_2 {

    static qf.a_2 create() {
        return new UnderlineExtension();
    }

    @Override
    public void extend(wf.d_2.b_2 parserBuilder) {
        parserBuilder.h(new UnderlineDelimiterProcessor());
    }

}
