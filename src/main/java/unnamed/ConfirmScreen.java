package unnamed;

import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.roworkshop.andro.rushro2.R;

/**
 * The mercenary's status panel (statusmercenary): what its record (PartyPacket), its stats
 * (PacketDecoder) and its status values (StatusPacketHandler2) store in the session's mercenary
 * slot, as the homunculus's panel shows the homunculus. show refreshes the panel and opens it;
 * clear refreshes it while a new record comes in, open or not.
 */
public final class ConfirmScreen extends DraggableDialogPanel {
    public TextView name = panelView.findViewById(R.id.textViewname);
    public TextView textLevel = panelView.findViewById(R.id.textViewlvl);
    public TextView hpText = panelView.findViewById(R.id.TextView02);
    public ProgressBar hpBar = panelView.findViewById(R.id.HPbar);
    public TextView spText = panelView.findViewById(R.id.textView20);
    public ProgressBar spBar = panelView.findViewById(R.id.SPbar);
    public TextView manaText = panelView.findViewById(R.id.textView25);
    public TextView expText = panelView.findViewById(R.id.TextView04);
    /** Strength, agility, vitality, intellect, wisdom, luck, charm and spirit. */
    public ViewGroup stats = panelView.findViewById(R.id.mercenaryStats);
    /** Atk, matk, hit, critical, def, mdef, flee, aspd, kills and faith. */
    public ViewGroup values = panelView.findViewById(R.id.mercenaryValues);

    public ConfirmScreen() {
        super(R.layout.statusmercenary);
    }

    public final void show() {
        clear();
        show(false);
    }

    public final void clear() {
        PageHeader header = GameLauncher.dispatcher.session.rightHeader;
        if (header == null || header.stats == null) {
            return;
        }
        CharacterStats record = header.stats;
        name.setText(record.hash);
        textLevel.setText(String.valueOf(header.level));
        EnumLookupUtils.setTextFrom(new StringBuilder().append(record.mana).append("/"), record.maxMana, manaText);
        expText.setText(String.valueOf(record.exp));
        int[] stat = {header.strength, header.agility, header.vitality, header.intellect, header.wisdom, header.luck,
                header.charm, header.spirit};
        for (int i = 0; i < stat.length; i++) {
            ((TextView) stats.getChildAt(i)).setText(String.valueOf(stat[i]));
        }
        Status status = GameLauncher.dispatcher.session.status;
        if (status == null || status.vitals == null) {
            return;
        }
        Vitals vitals = status.vitals;
        EnumLookupUtils.setTextFrom(new StringBuilder().append(vitals.hp).append("/"), vitals.maxHp, hpText);
        hpBar.setMax(vitals.maxHp);
        hpBar.setProgress(vitals.hp);
        EnumLookupUtils.setTextFrom(new StringBuilder().append(vitals.sp).append("/"), vitals.maxSp, spText);
        spBar.setMax(vitals.maxSp);
        spBar.setProgress(vitals.sp);
        int[] value = {status.atk1, status.matk1, status.hit, status.critical, status.def1, status.mdef1, status.mercFlee,
                status.aspd, status.mercKills, vitals.mercFaith};
        for (int i = 0; i < value.length; i++) {
            ((TextView) values.getChildAt(i)).setText(String.valueOf(value[i]));
        }
    }

    @Override
    public final void onShow() {
    }

    @Override
    public final void onDismiss() {
    }
}
