/*
 * Parses double-underscore runs into Underline nodes for commonmark: both sides need at least two
 * underscores, every match uses exactly two, and process moves the nodes between opener and closer
 * under a new Underline placed right after the opener.
 */
package im.crisp.client.internal.I;

import org.commonmark.node.Node;
import org.commonmark.node.Text;

final class UnderlineDelimiterProcessor implements yf.a_2 {

    private static final char UNDERSCORE_CHAR = '_';

    @Override
    public char getOpeningCharacter() {
        return UNDERSCORE_CHAR;
    }

    @Override
    public char getClosingCharacter() {
        return UNDERSCORE_CHAR;
    }

    @Override
    public int getMinLength() {
        return 2;
    }

    @Override
    public int getDelimiterUse(yf.b_2 opener, yf.b_2 closer) {
        return 2;
    }

    @Override
    public void process(Text opener, Text closer, int delimiterUse) {
        if (delimiterUse != 2) {
            return;
        }

        // Move every node between the two delimiters into the underline node
        Node underline = new Underline();
        Node tmp = opener.getNext();
        while (tmp != null && tmp != closer) {
            // The next sibling is read before appendChild, since appending detaches tmp from its
            // current position.
            Node next = tmp.getNext();
            underline.appendChild(tmp);
            tmp = next;
        }

        opener.insertAfter(underline);
    }

}
