package jp.co.norlerio.riaju.common.service;

import android.content.Context;

import jp.co.norlerio.riaju.domain.model.entity.orma.OrmaDatabase;

/** Opens ServiceTestSupport's master data to the tests of other packages. */
public class ServiceTestSupportAccess {
    public static OrmaDatabase openMasterData(Context context) throws Exception {
        return ServiceTestSupport.openMasterData(context);
    }
}
