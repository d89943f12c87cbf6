/*
 * Keeps an injected DeviceAuditApi next to the BaseDataSource fields, with mApi package-private
 * for same-package injection.
 */
package com.talnelin.pda.login.api;

import com.talnelin.station.device.base.BaseDataSource;

import javax.inject.Inject;

public class DeviceAuditDataSource extends BaseDataSource {

    @Inject
    DeviceAuditApi mApi;

    @Inject
    public DeviceAuditDataSource() {
    }
}
