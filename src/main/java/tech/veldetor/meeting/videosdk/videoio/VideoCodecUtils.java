/*
 * Picks a YUV 420 color format for H.264 (AVC) video by scanning the platform codec list. Each
 * method takes the first codec of its kind (encoder or decoder) that lists the AVC MIME type and
 * reads that codec's AVC capabilities. It then returns the first color format it accepts from
 * them, or -1 if none matches. The two methods share no state and can be called in any order; each
 * logs the chosen codec and its full color-format list.
 */
package tech.veldetor.meeting.videosdk.videoio;

import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.media.MediaFormat;

import java.util.Arrays;

import tech.veldetor.meeting.logsdk.LoggerSDK;

public class VideoCodecUtils {

    /**
     * Example: if the first AVC encoder lists [YUV420Flexible, YUV420SemiPlanar], the flexible
     * entry is logged as unsupported and YUV420SemiPlanar is returned.
     */
    public static int getEncoderSupportColorFormat(int format) {
        int codeCount = MediaCodecList.getCodecCount();
        MediaCodecInfo codecInfo = null;
        // The codecInfo == null condition ends the scan at the first matching encoder, so later
        // AVC encoders are never considered; decoders are skipped entirely.
        for (int i = 0; i < codeCount && codecInfo == null; i++) {
            MediaCodecInfo info = MediaCodecList.getCodecInfoAt(i);
            if (info.isEncoder()) {
                boolean found = false;
                String[] types = info.getSupportedTypes();
                // The !found condition stops at the first AVC entry among this codec's types.
                for (int j = 0; j < types.length && !found; j++) {
                    if (types[j].equals(MediaFormat.MIMETYPE_VIDEO_AVC)) {
                        found = true;
                    }
                }
                if (!found) {
                    continue;
                }
                codecInfo = info;
            }
        }

        // Requires that the scan above found an AVC encoder, since codecInfo is used here
        // directly.
        LoggerSDK.getInstance().info("AvcEncoder, Found " + codecInfo.getName() + " supporting " + MediaFormat.MIMETYPE_VIDEO_AVC);

        MediaCodecInfo.CodecCapabilities capabilities = codecInfo.getCapabilitiesForType(MediaFormat.MIMETYPE_VIDEO_AVC);

        LoggerSDK.getInstance().info("AvcEncoder, length-" + capabilities.colorFormats.length + "==" + Arrays.toString(capabilities.colorFormats));

        // List order decides the result: only planar and semi-planar YUV 420 are accepted, and
        // whichever appears first wins even if the other comes later.
        for (int i = 0; i < capabilities.colorFormats.length; i++) {
            switch (capabilities.colorFormats[i]) {
                case MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420Planar:
                case MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420SemiPlanar:
                    return capabilities.colorFormats[i];
                default:
                    LoggerSDK.getInstance().info("AvcEncoder, unsupported color format:" + capabilities.colorFormats[i]);
                    break;
            }
        }

        // Reached when the codec lists neither accepted format, so callers get -1 rather than an
        // exception.
        return -1;
    }

    /**
     * Mirrors the encoder search but over decoders. It also accepts packed planar YUV 420, so a
     * decoder listing only that format yields it instead of -1.
     */
    public static int getDecoderSupportColorFormat() {
        int codeCount = MediaCodecList.getCodecCount();
        MediaCodecInfo codecInfo = null;
        // Ends at the first decoder listing AVC; encoders are skipped by the !isEncoder test.
        for (int i = 0; i < codeCount && codecInfo == null; i++) {
            MediaCodecInfo info = MediaCodecList.getCodecInfoAt(i);
            if (!info.isEncoder()) {
                boolean found = false;
                String[] types = info.getSupportedTypes();
                for (int j = 0; j < types.length && !found; j++) {
                    if (types[j].equals(MediaFormat.MIMETYPE_VIDEO_AVC)) {
                        found = true;
                    }
                }
                if (!found) {
                    continue;
                }
                codecInfo = info;
            }
        }
        // As in the encoder path, this requires that an AVC decoder was found.
        LoggerSDK.getInstance().info("AvcDecoder, Found " + codecInfo.getName() + " supporting " + MediaFormat.MIMETYPE_VIDEO_AVC);

        MediaCodecInfo.CodecCapabilities capabilities = codecInfo.getCapabilitiesForType(MediaFormat.MIMETYPE_VIDEO_AVC);

        LoggerSDK.getInstance().info("AvcDecoder, length-" + capabilities.colorFormats.length + "==" + Arrays.toString(capabilities.colorFormats));

        for (int i = 0; i < capabilities.colorFormats.length; i++) {
            switch (capabilities.colorFormats[i]) {
                case MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420Planar:
                case MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420PackedPlanar:
                case MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420SemiPlanar:
                    LoggerSDK.getInstance().info("AvcDecoder, supported color format:" + capabilities.colorFormats[i]);

                    return capabilities.colorFormats[i];
                default:
                    LoggerSDK.getInstance().info("AvcDecoder, unsupported color format:" + capabilities.colorFormats[i]);
                    break;
            }
        }

        return -1;

    }

}
