/*
 * Copies the "isFromGuideActivity" intent extra into a SettingActivity passed as Any, falling back
 * to the field's current value when the extra is absent. The cast fails for any other target, and
 * the !! fails if the field is null.
 */
package com.talnelin.pda.login.ui.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `SettingActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(target:Any) {
      serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
      var substitute = target as com.talnelin.pda.login.ui.activity.SettingActivity
      substitute.isFromGuideActivity = substitute.intent.getBooleanExtra("isFromGuideActivity", substitute.isFromGuideActivity!!)
  }
}
