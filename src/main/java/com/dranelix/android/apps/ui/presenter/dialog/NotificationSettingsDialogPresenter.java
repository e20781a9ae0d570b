/*
 * Backs a notification settings dialog. It builds a NotificationSettingsAdapter from the
 * fragment's activity and the notification preference setting, and attaches it to a list view. It
 * then asks that adapter to save its values when the save button is clicked. prepareListView must
 * run before onSaveButtonClick, since only prepareListView creates the adapter.
 */
package com.dranelix.android.apps.ui.presenter.dialog;

import android.widget.ListView;

import com.dranelix.persistence.settings.NotificationPreferenceAppSetting;
import com.dranelix.android.apps.ui.adapter.notifications.NotificationSettingsAdapter;
import com.dranelix.android.base.ui.flow.state.ConnectivityStateFlow;
import com.dranelix.android.apps.ui.fragment.dialog.NotificationSettingsDialogFragment;
import com.dranelix.android.base.ui.presenter.base.BasePresenter;

import javax.inject.Inject;

public class NotificationSettingsDialogPresenter extends BasePresenter<NotificationSettingsDialogFragment> {

	/**
	 * Null until prepareListView runs, and replaced by a new adapter on each later call.
	 */
	private NotificationSettingsAdapter adapter;
	private NotificationPreferenceAppSetting notificationPreferenceAppSetting;

	NotificationSettingsDialogPresenter(NotificationSettingsDialogFragment fragment, ConnectivityStateFlow connectivityStateFlow, Thread.UncaughtExceptionHandler uncaughtExceptionHandler, NotificationPreferenceAppSetting notificationPreferenceAppSetting) {
		super(fragment, uncaughtExceptionHandler, connectivityStateFlow);
		this.notificationPreferenceAppSetting = notificationPreferenceAppSetting;
	}

	public void prepareListView(ListView notificationView) {
		// Reads the activity from the fragment at call time, so this needs the fragment to be
		// attached when it runs.
		adapter = new NotificationSettingsAdapter(fragment.getActivity(), notificationPreferenceAppSetting);
		notificationView.setAdapter(adapter);
	}

	public void onSaveButtonClick() {
		// Saving is left entirely to the adapter. This presenter neither reads nor writes the
		// setting itself.
		adapter.saveValues();
	}

	/**
	 * Holds the notification preference setting so that each fragment gets its own presenter
	 * sharing that setting. create passes the connectivity flow before the exception handler,
	 * matching the presenter constructor's order.
	 */
	public static class Factory extends BasePresenter.Factory<NotificationSettingsDialogFragment, NotificationSettingsDialogPresenter> {

		private NotificationPreferenceAppSetting notificationPreferenceAppSetting;

		@Inject
		public Factory(Thread.UncaughtExceptionHandler uncaughtExceptionHandler, ConnectivityStateFlow connectivityStateFlow, NotificationPreferenceAppSetting notificationPreferenceAppSetting) {
			super(uncaughtExceptionHandler, connectivityStateFlow);
			this.notificationPreferenceAppSetting = notificationPreferenceAppSetting;
		}

		@Override
		public NotificationSettingsDialogPresenter create(NotificationSettingsDialogFragment fragment) {
			return new NotificationSettingsDialogPresenter(fragment, connectivityStateFlow, uncaughtExceptionHandler, notificationPreferenceAppSetting);
		}

	}

}
