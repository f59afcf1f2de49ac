// Stand-in for protobuf-java's InvalidProtocolBufferException, under the obfuscated name the
// com.appodeal.ads.proto messages use. It carries the message read before the failure.
package com.ralrero.cOM6;

import java.io.IOException;

public class j extends IOException {
  private aa unfinishedMessage;

  public j(IOException cause) {
    super(cause.getMessage(), cause);
  }

  public j lpT3(aa message) {
    unfinishedMessage = message;
    return this;
  }

  public aa lpT3() {
    return unfinishedMessage;
  }

  // unwrapIOException
  public IOException cOm7() {
    return getCause() instanceof IOException ? (IOException) getCause() : this;
  }
}
