package unnamed;

import android.widget.ImageView;

import com.roworkshop.andro.rushro2.R;

/** The cut-in panel (the cutin layout): the picture that an NPC shows, by its name. */
public final class ImageWindow extends DraggableDialogPanel {
    /** The name of the picture shown; null for none yet. */
    public String imageName;
    public final ImageView imageView;

    public ImageWindow() {
        super(R.layout.cutin);
        imageView = (ImageView) panelView.findViewById(R.id.imageView1);
    }

    @Override
    public final void onShow() {
    }

    @Override
    public final void onDismiss() {
    }
}
