package com.galvanex.sino.base;

/**
 * Base of the app's dialog fragments (BuyCourseDialog): an app-level base over
 * MyBaseDialogFragment that declares no members of its own.
 */
public abstract class BaseFragment extends MyBaseDialogFragment {


}
