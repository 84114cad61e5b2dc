/*
 * Shows one dialog panel that fills its text views from the current ClientSession and enables six
 * buttons according to session thresholds. Fields look up views in panelView as soon as the object
 * is built, and the constructor then attaches one shared click listener to all six buttons. onShow
 * swaps in the second bitmap of the image loader's statusIcons, places the panel below button1 and
 * refreshes it through updateStatus. onDismiss puts the first bitmap back. updateStatus can be
 * called again at any time to redraw from the session.
 */
package unnamed;

import android.graphics.Bitmap;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.roworkshop.andro.rushro2.R;

public final class StatusActivity extends DraggableDialogPanel {

	/**
	 * One listener instance, given this panel, is shared by all six buttons, so it must tell them
	 * apart by the view it receives.
	 */
	public StatClickListener clickListener = new StatClickListener(this);
	
    /**
     * Java runs these field initializers after super(R.layout.status) returns, so panelView must
     * already hold the inflated layout by then, or each lookup fails.
     */
    public TextView textView7 = (TextView)panelView.findViewById(R.id.textView7),
    			   textView8 = (TextView)panelView.findViewById(R.id.textView8),
    			   textView9 = (TextView)panelView.findViewById(R.id.textView9),
    			   textView10 = (TextView)panelView.findViewById(R.id.textView10),
    			   textView11 = (TextView)panelView.findViewById(R.id.textView11),
    			   textView12 = (TextView)panelView.findViewById(R.id.textView12);
    
    public Button button1 = (Button)panelView.findViewById(R.id.button1),
    			 button01 = (Button)panelView.findViewById(R.id.Button01),
    			 button02 = (Button)panelView.findViewById(R.id.Button02),
    			 button03 = (Button)panelView.findViewById(R.id.Button03),
    			 button04 = (Button)panelView.findViewById(R.id.Button04),
    			 button05 = (Button)panelView.findViewById(R.id.Button05);

    public TextView material1 = (TextView)panelView.findViewById(R.id.material1),
    			   material2 = (TextView)panelView.findViewById(R.id.material2),
    			   material3 = (TextView)panelView.findViewById(R.id.material3),
    			   statText04 = (TextView)panelView.findViewById(R.id.TextView04),
    			   statText05 = (TextView)panelView.findViewById(R.id.TextView05),
    			   statText06 = (TextView)panelView.findViewById(R.id.TextView06),
    			   textView14 = (TextView)panelView.findViewById(R.id.textView14),
    			   statText08 = (TextView)panelView.findViewById(R.id.TextView08),
    			   statText10 = (TextView)panelView.findViewById(R.id.TextView10),
    			   statText12 = (TextView)panelView.findViewById(R.id.TextView12),
    			   statText17 = (TextView)panelView.findViewById(R.id.TextView17),
    			   statText18 = (TextView)panelView.findViewById(R.id.TextView18),
    			   statText19 = (TextView)panelView.findViewById(R.id.TextView19),
    			   statText20 = (TextView)panelView.findViewById(R.id.TextView20),
    			   statText22 = (TextView)panelView.findViewById(R.id.TextView22),
    			   statText24 = (TextView)panelView.findViewById(R.id.TextView24);
    
    @Override
    public final void onShow()
    {
    	final ImageView img = GameLauncher.dispatcher.imageLoader.getImageView();
		final Bitmap b = GameLauncher.dispatcher.imageLoader.statusIcons[1];
		img.setImageBitmap(b);

		// The cast only works if panelView sits in a RelativeLayout parent. addRule changes the
		// existing params object, and setLayoutParams hands it back so the change takes effect.
		final RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)panelView.getLayoutParams();
	
		params.addRule(RelativeLayout.BELOW, R.id.button1);
		panelView.setLayoutParams(params);
	
		// Refreshing here means the values are current each time the panel appears, not only when
		// it was built.
		updateStatus();
    }
    
    @Override
    public final void onDismiss()
    {
		final ImageView img = GameLauncher.dispatcher.imageLoader.getImageView();
		final Bitmap b = GameLauncher.dispatcher.imageLoader.statusIcons[0];
		img.setImageBitmap(b);
    }
    
	public final void updateStatus()
    {
    	final ClientSession statInfo = GameLauncher.dispatcher.session;
    	// With no session or no attached panel, every view keeps its previous text and button
    	// state.
    	if (statInfo == null)
    	{
    		return;
    	}
    	
		if (!isAttached())
		{
			return;
		}
		
		statText22.setText(String.valueOf(statInfo.count));
		
		// A button is enabled only when its threshold is positive and count has reached it. With
		// count 5 and threshold 3 it is enabled. With threshold 0 it stays disabled even when
		// count is 0.
		button1.setEnabled(statInfo.count >= statInfo.threshold1 && statInfo.threshold1 > 0);
		button01.setEnabled(statInfo.count >= statInfo.threshold2 && statInfo.threshold2 > 0);
		button02.setEnabled(statInfo.count >= statInfo.threshold3 && statInfo.threshold3 > 0);
		button03.setEnabled(statInfo.count >= statInfo.threshold4 && statInfo.threshold4 > 0);
		button04.setEnabled(statInfo.count >= statInfo.threshold5 && statInfo.threshold5 > 0);
		button05.setEnabled(statInfo.count >= statInfo.threshold6 && statInfo.threshold6 > 0);
		
		setOptionalText(material1, statInfo.threshold1);
		setOptionalText(material2, statInfo.threshold2);
		setOptionalText(material3, statInfo.threshold3);
		setOptionalText(statText04, statInfo.threshold4);
		setOptionalText(statText05, statInfo.threshold5);
		setOptionalText(statText06, statInfo.threshold6);

		setSumText(textView7, statInfo.base7, statInfo.extra7);
		setSumText(textView8, statInfo.base8, statInfo.extra8);
		setSumText(textView9, statInfo.base9, statInfo.extra9);
		setSumText(textView10, statInfo.base10, statInfo.extra10);
		setSumText(textView11, statInfo.base11, statInfo.extra11);
		setSumText(textView12, statInfo.base12, statInfo.extra12);

		// One builder is reused for four labels, and setLength(0) clears it before each one.
		final StringBuilder builder = new StringBuilder();
		builder.append(String.valueOf(statInfo.first14));
		builder.append(" + ");
		builder.append(String.valueOf(statInfo.second14));
		final String str = builder.toString();
		textView14.setText(str);

		builder.setLength(0);
		builder.append(String.valueOf(statInfo.first8));
		// The settings flag changes only this label's separator, from " + " to " ~ ".
		builder.append(GameLauncher.settings.showApprox ? " ~ " : " + ");
		builder.append(String.valueOf(statInfo.second8));
		final String str8 = builder.toString();
		statText08.setText(str8);

		builder.setLength(0);
		builder.append(String.valueOf(statInfo.first17));
		builder.append(" + ");
		builder.append(String.valueOf(statInfo.second17));
		final String str17 = builder.toString();
		statText17.setText(str17);

		builder.setLength(0);
		builder.append(String.valueOf(statInfo.first18));
		builder.append(" + ");
		builder.append(String.valueOf(statInfo.second18));
		final String str18 = builder.toString();
		statText18.setText(str18);

		statText10.setText(String.valueOf(statInfo.value10));
		statText19.setText(String.valueOf(statInfo.value19));
		// append adds to the value19 text set just above, so the bonus part appears only when it
		// is positive.
		if (statInfo.bonus > 0)
		{
			final StringBuilder bBuilder = EnumLookupUtils.createBuilder(" + ");
			bBuilder.append(statInfo.bonus);
			final String bStr = bBuilder.toString();
			statText19.append(bStr);
		}
		statText12.setText(String.valueOf(statInfo.value12));
		// The cast cuts off the fraction. For example, rate 255 gives 25.5, then 25, so the label
		// shows 175.
		statText20.setText(String.valueOf(200 - (int)(statInfo.rate / 10.0)));

		// This reads the name from dispatcher.session, not statInfo. When it is null, the label
		// shows "None".
		final String title = GameLauncher.dispatcher.session.name;
		statText24.setText(title != null ? title : "None");
	}

    /**
     * Shows the base alone when extra is zero. For example, base 10 with extra 0 shows "10", and
     * with extra 3 shows "10 + 3".
     */
    public final void setSumText(TextView view, int base, int extra)
	{
		String sum;
		if (extra == 0)
		{
			sum = String.valueOf(base);
		}
		else
		{
			final StringBuilder builder = new StringBuilder();
			builder.append(base);
			builder.append(" + ");
			builder.append(extra);
			sum = builder.toString();
		}
		view.setText(sum);
	}

	/**
	 * A value of zero or less clears the view to an empty string, so unused thresholds show
	 * nothing.
	 */
	public final void setOptionalText(TextView view, int value)
	{
		String str = "";
		if (value > 0)
		{
			str = String.valueOf(value);
		}
		view.setText(str);
	}

	/**
	 * Listeners go on after super() and the field lookups, because the buttons only exist once
	 * those have run.
	 */
	public StatusActivity()
    {
    	super(R.layout.status);
    	
    	button1.setOnClickListener(clickListener);
        button01.setOnClickListener(clickListener);
        button03.setOnClickListener(clickListener);
        button02.setOnClickListener(clickListener);
        button04.setOnClickListener(clickListener);
        button05.setOnClickListener(clickListener);
        
    }
}
