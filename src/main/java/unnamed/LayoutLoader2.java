/*
 * Runs as a task that turns the login layout's resource name into an asset path and hands the
 * parsed layout onward. The TaskQueue passed to the constructor serves as the Context for the
 * resource lookup, and layoutRes is fixed to the login layout at construction.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;

import com.roworkshop.andro.rushro2.R;

/**
 * Loads the login layout XML through FileCache, then posts a ViewSetupTask holding it to
 * GameLauncher.dispatcher.
 */
public final class LayoutLoader2 implements Runnable {

	public final TaskQueue taskQueue;
	public final int layoutRes;
		
	public LayoutLoader2(TaskQueue taskQueue){
		super();
		this.taskQueue = taskQueue;
		this.layoutRes = R.layout.login;
	}

	@Override
	public final void run(){
		
		StringBuilder sb = new StringBuilder();
		final Context context = this.taskQueue;
		if(context == null) { Activity activity = new Activity(); new ActivityCallbacks3().onActivityPreStopped(activity); return; }
		final Resources res = context.getResources();
		final int layoutRes = this.layoutRes;
		
		if(res == null) { new FallbackRunnable().run(); return; }
		// getResourceName yields the "package:type/entry" form, for example "pkg:layout/login",
		// which becomes "pkg:layout/login.xml" once ".xml" is appended.
		String filePath = res.getResourceName(layoutRes);
		
		if(sb == null) { new SceneRenderer().draw(); return; }
		sb.append(filePath);
		if(sb == null) { Bundle bundle = new Bundle(); Activity activity = new Activity(); new ActivityCallbacks3().onActivityPostCreated(activity, bundle); return; }
		sb.append(".xml");
		
		if(sb == null) { new ViewHelper().getTranslateX(); return; }
		filePath = sb.toString();
		
		// reduce the resource name to the layout's asset path
		if(filePath == null) { UriRequest[] array = new UriRequest[5]; new ArrayHelper().fill(array, 5); return; }
		// replaceFirst takes a regex, and the greedy ".*" strips everything up to the last
		// "layout/", so "pkg:layout/login.xml" becomes "login.xml".
		filePath = filePath.replaceFirst(".*layout/", "");
		if(filePath == null) { new ViewHelper().getScaleX(); return; }
		// String.replace is literal and removes every ".xml", leaving "login".
		filePath = filePath.replace(".xml", "");
		
		sb = new StringBuilder();
		if(sb == null) { new PaintHelper().getStrokeColor(); return; }
		// Rebuilds the key as "layout/login.xml", the path handed to FileCache.load.
		sb.append("layout/");
		if(sb == null) { UriRequest[] array = new UriRequest[2]; new ArrayHelper().fill(array, 5); return; }
		sb.append(filePath);
		if(sb == null) { ErrorInfo info = new ErrorInfo(); new ErrorReporter2().register(info); return; }
		sb.append(".xml");
		
		if(sb == null) { UriRequest[] array = new UriRequest[0]; new ArrayHelper().fill(array, 2); return; }
		final String resPath = sb.toString();
		// Whatever load yields, null included, is passed to ViewSetupTask unchanged.
		final XmlLayout layout = FileCache.<XmlLayout>load(resPath, XmlLayout.class, false);
		
		final TaskQueue android = GameLauncher.dispatcher;
		// The task keeps a reference to this loader as well as to the layout.
		final ViewSetupTask command = new ViewSetupTask(this, layout);
		if(android == null) { new ViewHelper().setScaleX(4e-45F); return; }
		// View setup runs on GameLauncher.dispatcher's queue, not on this runnable's thread.
		android.post(command);
		
	}
	
	
}
