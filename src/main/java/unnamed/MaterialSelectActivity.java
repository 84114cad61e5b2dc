/*
 * Builds a draggable material-selection panel from the material_select layout. The panel has a
 * title text and image, three material name and image slots, an all-materials label, an item list
 * and an OK button. List clicks go to an ItemClickListener4 and the OK button to an
 * OkClickListener, both tied to this panel. resetSlots blanks every slot and clears the selection;
 * the constructor calls it last, so the panel starts empty. On dismiss, the panel is re-centred
 * when its parent is a RelativeLayout.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.roworkshop.andro.rushro2.R;

import org.keplerproject.luajava.CPtr;

public final class MaterialSelectActivity extends DraggableDialogPanel {

    public ItemClickListener4 itemClickListener;
    public TextView[] materialNames;
    public ImageView[] materialImages;
    public TextView titleText;
    public ImageView titleImage;
    public TextView allMaterials;
    public ScrollCallback scrollCallback;
    public ListView listView;
    /**
     * Count of materials chosen so far; resetSlots sets it back to 0.
     */
    public int selectedCount;
    /**
     * One entry per material slot; resetSlots replaces it with three zeros.
     */
    public int[] selected;
    /** The item to make, as the list picks it. */
    public int selectedCode;

    public MaterialSelectActivity() {
        super(R.layout.material_select);
        this.itemClickListener = new ItemClickListener4(this);
        this.materialNames = new TextView[3];
        this.materialImages = new ImageView[3];

        titleText = panelView.findViewById(R.id.textView1);
        titleImage = panelView.findViewById(R.id.imageView1);
        allMaterials = panelView.findViewById(R.id.allmaterials);
        materialNames[0] = panelView.findViewById(R.id.material1);
        materialImages[0] = panelView.findViewById(R.id.ImageMaterial1);
        materialNames[1] = panelView.findViewById(R.id.material2);
        materialImages[1] = panelView.findViewById(R.id.ImageMaterial2);
        materialNames[2] = panelView.findViewById(R.id.material3);
        materialImages[2] = panelView.findViewById(R.id.ImageMaterial3);
        listView = panelView.findViewById(R.id.listView1);
        GridView grid = panelView.findViewById(R.id.gridLayout1);

        listView.setOnItemClickListener(itemClickListener);
        Button okBtn = (Button) panelView.findViewById(R.id.btn_ok);
        okBtn.setOnClickListener(new OkClickListener(this));
        listView.setOnItemClickListener(itemClickListener);
        // This must come after the lookups above, because resetSlots reads the views they assign.
        resetSlots();
    }

    @Override
    public final void onShow() {
    }

    /**
     * Clears the three material names, the all-materials text and the title text, and hides the
     * three material images and the title image. It then zeroes the selection. A null view ends
     * the method early, so the views after it and the selection keep their old state.
     */
    public final void resetSlots() {
        TextView m0 = this.materialNames[0];
        if (m0 == null) { Object o = new Object(); new CPtr().equals(o); return; }
        m0.setText(null);
        TextView m1 = this.materialNames[1];
        if (m1 == null) { new NameTable().clear(); return; }
        m1.setText(null);
        TextView m2 = this.materialNames[2];
        if (m2 == null) { new PaintHelper().setFillAlpha(Float.intBitsToFloat(0xFFFFFFFC)); return; }
        m2.setText(null);

        ImageView i0 = this.materialImages[0];
        if (i0 == null) { Object o = new Object(); new ObjectWrapper<>().store(o); return; }
        // Visibility 4 is View.INVISIBLE, so the hidden image still takes its space and the slots
        // don't shift.
        i0.setVisibility(4);
        ImageView i1 = this.materialImages[1];
        if (i1 == null) { new NameTable().clear(); return; }
        i1.setVisibility(4);
        ImageView i2 = this.materialImages[2];
        if (i2 == null) { new ErrorReporter2().flush(); return; }
        i2.setVisibility(4);

        TextView am = this.allMaterials;
        if (am == null) { Activity a = new Activity(); new ActivityCallbacks3().onActivityStopped(a); return; }
        am.setText(null);
        ImageView ti = this.titleImage;
        if (ti == null) { new UnitOverlayController().reset(); return; }
        ti.setVisibility(4);
        TextView tt = this.titleText;
        if (tt == null) { new AlphaHelper().getAlpha(); return; }
        tt.setText(null);

        this.selectedCount = 0;
        this.selected = new int[]{0, 0, 0};
    }

    @Override
    public final void onDismiss() {
        // On dismissal, the centring rule is applied again to the panel's layout params.
        centerInParent();
    }

    @Override
    public final void centerInParent() {
        if (panelView == null) { Object o = new Object(); new ObjectWrapper<>().offer(o); return; }
        // A panel that a dialog shows is centred by the dialog; only one in the game screen's layout has rules.
        RelativeLayout.LayoutParams lp = panelView.getLayoutParams() instanceof RelativeLayout.LayoutParams ? (RelativeLayout.LayoutParams) panelView.getLayoutParams() : null;
        if (lp == null) return;
        if (lp == null) { Activity a = new Activity(); new ActivityCallbacks().onActivityStopped(a); return; }
        // Rule 13 is RelativeLayout.CENTER_IN_PARENT.
        lp.addRule(13);
        if (panelView == null) { Object o = new Object(); new CPtr().equals(o); return; }
        // Passing the params back is what makes the view pick up the added rule and lay itself out
        // again.
        panelView.setLayoutParams(lp);
    }
}
