/*
 * Base activity whose subclasses, by calling super, are registered with ActivityStack on creation
 * and report pause and resume to Adjust and MobclickAgent.
 */
package com.raltanor.acty;

import android.app.Activity;
import android.os.Bundle;

import com.adjust.sdk.Adjust;
import com.raltanor.tool.ActivityStack;
import com.umeng.analytics.MobclickAgent;

public class BaseActivity extends Activity{
	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		ActivityStack.pushActivity(this);
	}
	
	public void onPause() {
		super.onPause();
		Adjust.onPause();
		MobclickAgent.onPause(this);
	}

	public void onResume(){
		super.onResume();
		Adjust.onResume();
		MobclickAgent.onResume(this);
	}

}
