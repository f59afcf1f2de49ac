package com.appodeal.ads.proto;

import com.ralrero.cOM6.g;
import com.ralrero.cOM6.lPT4;

/**
 * Descriptor and field-accessor table of DeviceInfo. The descriptor is a plain non-null object:
 * DeviceInfo only mixes its hashCode into its own.
 */
final class DeviceInfoProto {
  /**
   * This class only holds the two static fields and is never instantiated.
   */
  private DeviceInfoProto() {
  }

  static final lPT4.COm9_2 deviceInfoDescriptor = new lPT4.COm9_2();
  static final g.lpt3 deviceInfoAccessorTable = new g.lpt3();
}
