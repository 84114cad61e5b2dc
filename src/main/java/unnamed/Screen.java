package unnamed;

import android.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.roworkshop.andro.rushro2.R;

/**
 * The emotion list (layout emotion), which the options menu opens: one emotion_item row an
 * emotion of GameConstants.values80(), by its name; a row's menu uses the emotion or puts it on the
 * hotkey bar (ConfirmClickListener), which closes the list through its fragment.
 */
public class Screen extends DraggableDialogPanel {
    public ScreenFragment fragment = new ScreenFragment();
    public final ListView listView;

    public Screen() {
        super(R.layout.emotion);
        fragment.panel = this;
        listView = panelView.findViewById(R.id.listView1);
        listView.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return GameConstants.values80().length;
            }

            @Override
            public Object getItem(int position) {
                return GameConstants.values80()[position];
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                ViewHolder2 holder = new ViewHolder2(GameConstants.values80()[position]);
                holder.container = (RelativeLayout) XmlLayout.inflate(GameLauncher.dispatcher, R.layout.emotion_item);
                holder.title = holder.container.findViewById(R.id.textView1);
                holder.title.setText(GameConstants.emoteName(holder.position));
                holder.container.setOnClickListener(v -> new AlertDialog.Builder(GameLauncher.dispatcher)
                        .setItems(new String[] {"Use", "Hotkey"}, new ConfirmClickListener(Screen.this, holder)).show());
                return holder.container;
            }
        });
    }

    @Override
    public void onShow() {
    }

    @Override
    public void onDismiss() {
    }
}
