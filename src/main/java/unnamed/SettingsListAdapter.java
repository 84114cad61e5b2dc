package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.RelativeLayout;

import com.roworkshop.andro.rushro2.R;

/**
 * The rows of a settings list: one check box per stored toggle (the ones SettingsManager.save
 * keeps). mode tells where the list shows (1 in game).
 */
public final class SettingsListAdapter extends BaseAdapter {
    public static final String[] LABELS = {"No shift on enemies", "Show monster HP", "Hide effects", "Minimal effects"};

    public final int mode;

    public SettingsListAdapter(int mode) {
        this.mode = mode;
    }

    /** The toggle's current value. */
    public static boolean isChecked(int position) {
        switch (position) {
            case 0:
                return AppFlags.noShift;
            case 1:
                return AppFlags.showMonsterHp;
            case 2:
                return AppFlags.hideEffects;
            default:
                return EffectManager.minEffect;
        }
    }

    /** Flips the toggle and stores all of them. */
    public static void toggle(int position) {
        boolean value = !isChecked(position);
        switch (position) {
            case 0:
                AppFlags.noShift = value;
                break;
            case 1:
                AppFlags.showMonsterHp = value;
                break;
            case 2:
                AppFlags.hideEffects = value;
                break;
            default:
                EffectManager.minEffect = value;
        }
        GameLauncher.settings.save();
    }

    @Override
    public int getCount() {
        return LABELS.length;
    }

    @Override
    public Object getItem(int position) {
        return LABELS[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        RelativeLayout row = (RelativeLayout) convertView;
        if (row == null) {
            row = (RelativeLayout) XmlLayout.inflate(GameLauncher.dispatcher, R.layout.settings_item);
            CheckBox box = new CheckBox(row.getContext());
            // The row takes the click, so the list's item listener sees it.
            box.setClickable(false);
            box.setFocusable(false);
            row.addView(box);
        }
        CheckBox box = (CheckBox) row.getChildAt(row.getChildCount() - 1);
        box.setText(LABELS[position]);
        box.setChecked(isChecked(position));
        return row;
    }
}
