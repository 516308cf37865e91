/*
 * Names the input color format that the device's first H.264 encoder accepts. It matches that
 * encoder's colorFormats against a two-entry table. On Lollipop and up the encoder comes from a
 * MediaCodecList instance, and on Jelly Bean to KitKat from findEncoder's walk of the static list.
 * Below Jelly Bean, with no encoder, or with no matching format, the result is "empty".
 */
package com.selvalio.live.internal.codec.format;

import android.annotation.TargetApi;
import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.os.Build;

import java.util.LinkedHashMap;
import java.util.Map;

public final class ColorFormatDetector {

	/**
	 * 编码数据格式信息
	 *
	 */
	public static final class ColorFormatInfo {
		public String formatName;  //数据格式名称

		/**
		 * The type argument is not stored; only the name is kept.
		 */
		public ColorFormatInfo(int type, String name) {
			formatName = name;
		}
	}

	/**
	 * Keys are boxed ints, and the map is only queried by key, so its insertion order plays no
	 * part in the choice.
	 */
	private static Map formatTable = new LinkedHashMap(3); // 数据格式表

	static {
		formatTable.put(21, new ColorFormatInfo(21, "nv12"));    // 16-bit blocks of [uv]
		formatTable.put(19, new ColorFormatInfo(19, "yuv420p")); // [u] [v]
	}

	/**
	 * 查找指定MIME类型的编码器
	 *
	 * @param mimeType MIME类型
	 * @return 编码器信息，未找到时返回null
	 */
	@TargetApi(16)
	private static MediaCodecInfo findEncoder(String mimeType) {
		// Walks the codec list in its own order and returns the first encoder that lists the MIME
		// type, compared without case.
		int numCodecs = MediaCodecList.getCodecCount();
		// 遍历所有编解码器，返回第一个与指定MIME类型匹配的编码器
		for (int i = 0; i < numCodecs; i++) {
			MediaCodecInfo codecInfo = MediaCodecList.getCodecInfoAt(i);
			if (!codecInfo.isEncoder()) {
				continue;
			}

			String[] types = codecInfo.getSupportedTypes();
			for (int j = 0; j < types.length; j++) {
				if (types[j].equalsIgnoreCase(mimeType)) {
					return codecInfo;
				}
			}
		}
		return null;
	}

	/**
	 * 获取当前设备编码数据格式
	 *
	 * @return 编码格式
	 */
	@TargetApi(16)
	public static String preferredColorFormat() {
		MediaCodecInfo encoderInfo = null;
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
			MediaCodecList mediaCodecList = new MediaCodecList(MediaCodecList.ALL_CODECS);
			search:
			for (MediaCodecInfo codecInfo : mediaCodecList.getCodecInfos()) {
				if (!codecInfo.isEncoder()) {
					continue;
				}
				// 遍历寻找H.264编码器
				String[] types = codecInfo.getSupportedTypes();
				for (int j = 0; j < types.length; j++) {
					if (types[j].equalsIgnoreCase("video/avc")) {
						encoderInfo = codecInfo;
						break search;
					}
				}
			}
		}else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN){
			encoderInfo = findEncoder("video/avc");
		}    //   获取H.264编码器能力
		if (encoderInfo == null) {
			return "empty";
		}
		MediaCodecInfo.CodecCapabilities capabilities =encoderInfo.getCapabilitiesForType("video/avc");
		//  从编码器能力中找出第一个为YUV420类型的格式并返回
		int selectedColorFormat = -1;
		// The encoder's own order decides: if it lists 19 before 21, the result is "yuv420p".
		for (int colorFormat :  capabilities.colorFormats) {
			if (formatTable.containsKey(colorFormat)) {
				selectedColorFormat = colorFormat;
				break;
			}
		}

		// With no match the key stays -1, the lookup gives null, and "empty" is returned.
		ColorFormatInfo info = (ColorFormatInfo) formatTable.get(selectedColorFormat);
		if (info != null) {
			return info.formatName;
		}
		return "empty";
	}


}
