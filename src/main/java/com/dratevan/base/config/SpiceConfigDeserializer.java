/*
 * Reads the config bundled as raw resource R.raw.font in three steps: it decrypts the resource
 * into memory with CertificateRsaCipher, inflates the result as a zlib stream and parses the bytes
 * as a ConfigMessage. The result is kept only when its packageName matches the running package.
 * Every failure, from decryption to the package check, yields null instead of an exception.
 */
package com.dratevan.base.config;

import android.app.Activity;

import com.dratevan.base.config.proto.ConfigException;
import com.dratevan.base.config.proto.SpiceConfigProto.ConfigMessage;
import com.dratevan.base.util.CertificateRsaCipher;
import com.dratevan.base.util.IOUtils;
import com.dratevan.base.util.LogUtils;
import com.dratevan.photofunfree2.R;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.InputStream;
import java.util.zip.InflaterInputStream;

/**
 * SpiceConfigDeserializer - deserializes the config bundled as a raw resource
 */
class SpiceConfigDeserializer {

    /**
     * Decrypts, inflates and parses the config, checking that it belongs to this package
     */
    public static ConfigMessage deserialize(Activity context) {
        LogUtils.logTag("SpiceConfigDeserializer", "Deserializing config...");

        // A null activity returns null before any resource is opened.
        if (context == null) {
            return null;
        }

        LogUtils.logTag("SpiceConfigDeserializer", "Deserializing config");

        CertificateRsaCipher verifier = new CertificateRsaCipher();
        ByteArrayOutputStream baos;
        ConfigMessage configMessage;
        InputStream fis = null, inputStream;

        try {
            fis = context.getResources().openRawResource(R.raw.font);
            baos = new ByteArrayOutputStream();
            verifier.decrypt(context, fis, baos);

            // Close the raw resource stream
            fis = (InputStream) IOUtils.closeQuietly((Closeable) fis);
            // The decrypted bytes must be zlib-compressed, and a second buffer receives the
            // inflated protobuf bytes.
            inputStream = new InflaterInputStream(new ByteArrayInputStream(baos.toByteArray()));
            baos = new ByteArrayOutputStream();
            IOUtils.copyAndClose(inputStream, baos);

            configMessage = ConfigMessage.parseFrom(baos.toByteArray());

            // Accepts an exact match, or the running package with trailing digits removed, so
            // com.example.app2 matches a config for com.example.app.
            if (!context.getPackageName().equals(configMessage.packageName)
                    && !context.getPackageName().replaceFirst("\\d+$", "").equals(configMessage.packageName)) {
                throw new ConfigException(String.format("Wrong package %s", configMessage.packageName));
            }

            LogUtils.logFormatted("SpiceConfigDeserializer", "Deserializing config finished, id=%s, version=%d",
                    configMessage.packageName, Integer.valueOf(configMessage.version));
        } catch (Throwable t) {
            // Any Throwable, including the ConfigException above and parse errors, is logged and
            // turned into a null result.
            LogUtils.logException("SpiceConfigDeserializer", t);
            configMessage = null;
        } finally {
            // Closes the resource stream when a failure happened before the early close above.
            IOUtils.closeQuietly((Closeable) fis);
        }

        return configMessage;
    }
}
