// Stand-in for the Crisp chat SDK's im.crisp.client.ChatActivity (the SDK is not served).
// A chat service is not rebuilt here: the chat screen opens empty.
package im.crisp.client;

import android.app.Activity;
import android.os.Bundle;
import android.widget.FrameLayout;

public class ChatActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(new FrameLayout(this));
    }
}
