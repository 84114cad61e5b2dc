package unnamed;

import android.view.View;

import java.nio.ByteBuffer;

/**
 * The feed button of the homunculus panel: asks the server to feed the homunculus (command 1 of
 * packet 557, for companion type 0, the homunculus).
 */
public final class FeedClickListener implements View.OnClickListener {
    public final StatusHomunActivity activity;

    public FeedClickListener(StatusHomunActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        GameLauncher.dispatcher.dispatch(new Writable() {
            @Override
            public short getType() {
                return 557;
            }

            @Override
            public void writeFields(ByteBuffer buffer) {
                buffer.putShort((short) 0);
                buffer.put((byte) 1);
            }
        });
    }
}
