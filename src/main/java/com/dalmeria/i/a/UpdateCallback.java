/*
 * Carries the result of UpdateManager.check: whether an update is needed, plus the downloaded flag
 * the caller passed in unchanged.
 */
package com.dalmeria.i.a;

public interface UpdateCallback
{
	void onUpdateChecked(boolean needUpdate, boolean downloaded);
}
