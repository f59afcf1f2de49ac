/*
 * Base class for the editor's progress tasks, linking the ProgressTask lifecycle callbacks to
 * abstract subclass hooks. Each callback wraps its hook so that an ActivityUnavailableException is
 * swallowed, and the background step then yields null. Subclasses report through needsSpiceService
 * whether cancelling must first run the plugin hook.
 */
package com.dratevan.base.activities.share;

import android.content.Context;

import com.dratevan.base.ActivityUnavailableException;
import com.dratevan.base.Application;
import com.dratevan.base.ProgressTask;
import com.dratevan.base.Taggable;
import com.dratevan.base.activities.EditorActivity;
import com.dratevan.base.util.PluginLoader;

import java.lang.reflect.Method;

public abstract class EditorTask<Param,Result> extends ProgressTask<EditorActivity,Param,Result> implements Taggable {

	public EditorTask(EditorActivity a, int taskNameResId, int waitTextResId) {
		super(a,taskNameResId,waitTextResId);
	}

	@Override
	public void cancelAndRelease() {
		if(needsSpiceService()){
			try {
				EditorActivity a = getActivity();
				if(a != null){
					// Runs only when plugins are enabled and the activity is still present. Any
					// reflection failure is rethrown as a RuntimeException, so
					// super.cancelAndRelease is then not reached.
					if (Application.pluginsEnabled) {
						// call the plugin's "d" hook through reflection
						try{
							Method method = PluginLoader.pluginClass.getMethod("d", Context.class);
							Object pluginInstance = PluginLoader.pluginClass.newInstance();
							method.invoke(pluginInstance, a);
						} catch (Throwable e){
							throw new RuntimeException("Data corrupted!");
						}
					}
				}
			} catch(ActivityUnavailableException e){
			}
		}
		super.cancelAndRelease();
	}

	@Override protected void onTaskStarted(){
		try{
			onPreExecute();
		}catch(ActivityUnavailableException e){
		}
	}

	@Override protected void onTaskSucceeded(Result result){
		try{
			onResult(result);
		}catch(ActivityUnavailableException e){
		}
	}

	/**
	 * An unavailable activity during the background step gives a null result, which subclasses
	 * treat as "no error".
	 */
	@Override public Result doInBackground(Param... param){
		try{
			return doInBackgroundChecked(param);
		}catch(ActivityUnavailableException e){
			return null;
		}
	}

	@Override
	public void fireCancelled(){
		try{
			onCancelled();
		}catch(ActivityUnavailableException e){
		}
	}

	protected abstract void onResult(Result result);
	protected abstract Result doInBackgroundChecked(Param... param);
	protected abstract void onCancelled();
	protected abstract void onPreExecute();
	protected abstract boolean needsSpiceService();

}
