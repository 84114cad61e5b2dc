/*
 * Inflates the download_doublebar layout, passing the launcher's shared dispatcher to
 * XmlLayout.inflate. It keeps the root plus its two text views and two progress bars in fields, so
 * callers can update a two-bar download display without looking the views up again.
 */
package unnamed;

import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.roworkshop.andro.rushro2.R;

public final class DoubleBarHolder 
{
	public LinearLayout root;
	public TextView title;
	public TextView subtitle;
	public ProgressBar progress1;
	public ProgressBar progress2;
	
	
	public DoubleBarHolder()
	{
		this.root = (LinearLayout) XmlLayout.inflate(GameLauncher.dispatcher, R.layout.download_doublebar);
		this.title = (TextView) this.root.findViewById(R.id.textView1);
		this.subtitle = (TextView) this.root.findViewById(R.id.textView2);
		this.progress1 = (ProgressBar) this.root.findViewById(R.id.progressBar1);
		this.progress2 = (ProgressBar) this.root.findViewById(R.id.progressBar2);
	}
}
