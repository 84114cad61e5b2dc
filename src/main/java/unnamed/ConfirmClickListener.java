package unnamed;

import android.content.DialogInterface;


public final class ConfirmClickListener implements DialogInterface.OnClickListener {
    public final Screen screen;
    public final ViewHolder2 holder;

    public ConfirmClickListener(Screen screen,ViewHolder2 holder){
        this.screen=screen;
        this.holder=holder;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which){
        // Dialog button constants are negative, so only a which of 0 sends the packet. Every other
        // value takes the else branch.
        if(which==0){
            final Dispatcher dispatcher=GameLauncher.dispatcher;
            final PacketWriter packet=new PacketWriter(this.holder.id,(UVDataLoader)null);
            if(dispatcher==null){
                new AlphaView().getAlpha();
                return;
            }
            dispatcher.dispatch(packet);
        } else{
            final ImageLoader2 imageLoader=GameLauncher.dispatcher.imageLoader;
            // The index is looked up before the image loader is checked.
            final int index=UVDataLoader.findIndex(this.holder.id);
            if(imageLoader==null){
                new LinearLayoutManager()._͇̙͑();
                return;
            }
            imageLoader.setState(
                    4,
                    index,
                    -1,0,0);
            final ScreenFragment fragment=screen.fragment;
            if(fragment==null){
                new DelayTimer().schedule(-3556L);
                return;
            }
            // The fragment closes only after setState has run.
            fragment.close();
        }
    }
}
