package com.appodeal.ads.proto;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.google.protobuf.ByteString;
import com.google.protobuf.UnknownFieldSet;
import com.ralrero.cOM6.j;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;

public class ProtoWireTest {
  private static Location location() {
    return Location.newBuilder().setType(7).setTimestamp(1234567890123L)
        .setLocationType(Location.LocationType.IP).setLatitude(1.5f).setLongitude(-2.25f).build();
  }

  private static Payload payload() throws j {
    return Payload.newBuilder()
        .setHeader(Config.newBuilder().setFirstText("h").setThirdTimestamp(3L).setNinthCount(6).build())
        .setConfig(AdRequestData.newBuilder().setTestMode(true).setAppKey("k").setPlatform(2)
            .setDeviceInfo(DeviceInfo.newBuilder().setModel("m").setDensity(2.5f).build()).build())
        .setGeo(DeviceInfo.newBuilder().setName("d").setWidth(720).setCharging(true).build())
        .setAd(NetworkConfig.newBuilder().setEnabled(true)
            .setConfig(ClientInfo.newBuilder().setSdkVersion("a").setBuildNumber(9).build()).build())
        .setUser(User.parser().parseFrom(new byte[] {8, 42}))
        .setApp(location())
        .setNetwork(Config2.newBuilder().setScore(0.5f).setTitle("t").addTags("x").addTags("y").build())
        .setName("n").setDescription("desc")
        .mergeDevice(ConfigMessage.newBuilder().setEnabled(true).setStrict(true).build())
        .setSession(AdResponse.newBuilder().setResultCode(1).setExpiresAt(5L)
            .addItems(AdResponse.Item.newBuilder().setAdId("i").setPrice(0.25).setRewarded(true).build()).build())
        .mergeSettings(ActionEvent.newBuilder().setEventTypeValue(2).setCount(4).setValue(1.25f).build())
        .setTimestamp(99L).build();
  }

  @Test
  public void everyMessageRoundTrips() throws Exception {
    Payload payload = payload();
    byte[] bytes = payload.toByteArray();
    // A round trip must give equal messages, equal hashes and the same bytes again.
    Payload parsed = payload.lpt5().parseFrom(bytes);

    assertEquals(payload, parsed);
    assertEquals(payload.hashCode(), parsed.hashCode());
    assertArrayEquals(bytes, parsed.toByteArray());
  }

  @Test
  public void protobufJavaReadsTheSameValues() throws Exception {
    // Read with protobuf-java's schema-less parser, so field numbers and wire types are checked
    // apart from the generated code.
    UnknownFieldSet fields = UnknownFieldSet.parseFrom(payload().toByteArray());

    assertEquals(Collections.singletonList(ByteString.copyFromUtf8("n")),
        fields.getField(8).getLengthDelimitedList());
    assertEquals(Collections.singletonList(99L), fields.getField(13).getVarintList());
    // Field 6 holds the app Location as nested bytes, parsed here on its own.
    UnknownFieldSet app = UnknownFieldSet.parseFrom(fields.getField(6).getLengthDelimitedList().get(0));
    assertEquals(Collections.singletonList(7L), app.getField(1).getVarintList());
    assertEquals(Collections.singletonList(1234567890123L), app.getField(2).getVarintList());
    // LocationType.IP goes on the wire as the enum number 2.
    assertEquals(Collections.singletonList(2L), app.getField(3).getVarintList());
    // Floats go as fixed32 holding their IEEE bit patterns.
    assertEquals(Collections.singletonList(Float.floatToIntBits(1.5f)), app.getField(4).getFixed32List());
    assertEquals(Collections.singletonList(Float.floatToIntBits(-2.25f)), app.getField(5).getFixed32List());
  }

  @Test
  public void zerosLeftOutUnknownFieldsAndEnumNumbersKept() throws Exception {
    // Fields set to zero are not written, so a message holding only zeros encodes to no bytes.
    assertEquals(0, Location.newBuilder().setType(0).setLatitude(0f).build().toByteArray().length);

    // Field 1 = 3, then field 99 (tag 792 as varint 0x98 0x06) = 5, which Location does not know.
    byte[] withUnknown = {8, 3, (byte) 0x98, 6, 5};
    // The unknown field survives parsing and is written back unchanged.
    assertArrayEquals(withUnknown, Location.parser().parseFrom(withUnknown).toByteArray());
    // Unknown fields merged into a builder join the ones it holds: field 99 = 5, field 100 = 7.
    ConfigMessage more = ConfigMessage.parser().parseFrom(new byte[] {(byte) 0xa0, 6, 7});
    // The builder's own unknown fields come first, then the merged ones.
    assertArrayEquals(new byte[] {(byte) 0x98, 6, 5, (byte) 0xa0, 6, 7}, ConfigMessage.newBuilder(
        ConfigMessage.parser().parseFrom(new byte[] {(byte) 0x98, 6, 5})).mergeUnknownFields(more.lpT3()).build().toByteArray());

    // An enum number with no named constant keeps its raw value, 9, through a round trip.
    Location odd = Location.newBuilder().setLocationTypeValue(9).build();
    assertEquals(9, Location.parser().parseFrom(odd.toByteArray()).getLocationTypeValue());
  }

  @Test
  public void truncatedOrMalformedInputThrowsWithPartialMessage() {
    // Longitude, field 5, is the last field and is a 4-byte fixed32, so dropping 2 bytes cuts into
    // it.
    byte[] full = location().toByteArray();
    byte[][] inputs = {
        Arrays.copyOf(full, full.length - 2),
        {8, 7, 15}, // field 1 = 7, then a tag with the invalid wire type 7
    };
    for (byte[] input : inputs) {
      try {
        Location.parser().parseFrom(input);
        fail("parsed " + Arrays.toString(input));
      } catch (j e) {
        // The exception carries what was read before the failure: field 1 = 7 in both inputs.
        assertEquals(7, ((Location) e.lpT3()).getType());
      }
    }
  }

  @Test
  public void mergeOverwritesOnlyTheFieldsSetInTheOther() throws Exception {
    Payload into = Payload.newBuilder().setName("keep").setApp(location()).build();
    // Here app has only its type set.
    Payload other = Payload.newBuilder().setApp(Location.newBuilder().setType(8).build()).build();

    // A nested message set in both is merged field by field, so app takes type 8 and keeps its
    // timestamp.
    Payload merged = into.toBuilder().mergeFrom(other).build();

    assertEquals("keep", merged.getName());
    assertEquals(8, merged.getApp().getType());
    assertEquals(1234567890123L, merged.getApp().getTimestamp());
    // A message field set in neither stays unset.
    assertFalse(merged.hasGeo());
    assertTrue(merged.hasApp());

    ClientInfo info = ClientInfo.newBuilder().setAppId("app").setSdkVersion("a").setBuildNumber(9).build();
    assertEquals(info, info.toBuilder().build());
  }
}
