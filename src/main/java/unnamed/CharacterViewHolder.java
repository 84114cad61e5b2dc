/*
 * Holds direct references to the widgets of a character-creation item: race choice (human or
 * doram), name entry, gender buttons, a turnable character preview, and hair and colour lists. The
 * constructor looks every widget up once by id in the inflated item view, so binding code can use
 * the public fields instead of searching the view tree again for each bind.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.roworkshop.andro.rushro2.R;

public final class CharacterViewHolder extends AnimatedItem{

    public ImageView bg;
    public TextView title;
    public Button btnHuman;
    public Button btnDoram;
    public TextView titleHuman;
    public TextView titleDoram;
    public TextView descriptionHuman;
    public TextView descriptionDoram;
    public Button btnClose;
    public Button btnCreate;
    public EditText etName;
    public ImageView human;
    public ImageView doram;
    public Button btnMale;
    public Button btnFemale;
    public ImageView character;
    public Button btnTurnLeft;
    public Button btnTurnRight;
    public RecyclerView hairRecycler;
    public RecyclerView colorRecycler;
    public TextView hairTitle;
    public TextView colorTitle;
    public RelativeLayout rootView;

    /**
     * Each lookup is independent of the others, so their order does not matter; an id missing from
     * the inflated layout leaves its field null.
     */
    public CharacterViewHolder(View itemView){
        // The superclass must be given the item view first, since Java requires the super call
        // before any field assignment here.
        super(itemView);
        title = (itemView.findViewById(R.id.title));
        btnHuman = (itemView.findViewById(R.id.btn_human));
        btnDoram = (itemView.findViewById(R.id.btn_doram));
        titleHuman = (itemView.findViewById(R.id.title_human));
        titleDoram = (itemView.findViewById(R.id.title_doram));
        descriptionHuman = (itemView.findViewById(R.id.description_human));
        descriptionDoram = (itemView.findViewById(R.id.description_doram));
        btnClose = (itemView.findViewById(R.id.btn_close));
        btnCreate = (itemView.findViewById(R.id.btn_create));
        etName = (itemView.findViewById(R.id.et_name));
        human = (itemView.findViewById(R.id.human));
        doram = (itemView.findViewById(R.id.doram));
        btnMale = (itemView.findViewById(R.id.btn_male));
        btnFemale = (itemView.findViewById(R.id.btn_female));
        character = (itemView.findViewById(R.id.character));
        btnTurnLeft = (itemView.findViewById(R.id.btn_turn_left));
        btnTurnRight = (itemView.findViewById(R.id.btn_turn_right));
        // Only the RecyclerView references are taken here; an adapter and layout manager must be
        // attached elsewhere before these lists can show anything.
        hairRecycler = (itemView.findViewById(R.id.hair_recycler));
        colorRecycler = (itemView.findViewById(R.id.color_recycler));
        hairTitle = (itemView.findViewById(R.id.hair_title));
        colorTitle = (itemView.findViewById(R.id.color_title));
        bg = (itemView.findViewById(R.id.bg));
        rootView = itemView.findViewById(R.id.rootView);
    }
}
