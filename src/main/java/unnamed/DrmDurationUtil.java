/*
 * Reads the remaining license and playback durations from an ExoPlayer DRM session's key-status
 * map. getDurations queries the session once and passes the map to parseDuration for each of the
 * two key names. parseDuration turns a missing, null or non-numeric entry into one sentinel value.
 */
package unnamed;

import android.util.Pair;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.drm.DrmSession;

import java.util.Map;

/**
 * DRM持续时间相关工具类，用于从密钥状态中解析许可证和播放时长信息
 */
public final class DrmDurationUtil {
  /** 密钥状态中许可证时长的键名 */
  public static final String LICENSE_DURATION_REMAINING = "LicenseDurationRemaining";
  /** 密钥状态中播放时长的键名 */
  public static final String PLAYBACK_DURATION_REMAINING = "PlaybackDurationRemaining";

  /**
   * 从密钥状态中解析指定键名的时长值
   *
   * @param keyValues 密钥状态键值对
   * @param key       要查找的时长键名
   * @return 解析到的时长值，若缺失或解析失败则返回 -9223372036854775807（未设置）
   */
  public static long parseDuration(@Nullable Map<String, String> keyValues, String key) {
    // The sentinel equals Long.MIN_VALUE + 1.
    if (keyValues == null) {
      return -9223372036854775807L;
    }
    @Nullable String value = keyValues.get(key);
    if (value != null) {
      try {
        // Only an optional sign and decimal digits parse: "3600" gives 3600, while "3600s" or ""
        // throw and fall through to the sentinel.
        return Long.parseLong(value);
      } catch (NumberFormatException ignored) {
      }
    }
    return -9223372036854775807L;
  }

  /**
   * 从DRM会话中获取许可证和播放时长信息
   *
   * @param drmSession DRM会话，用于查询密钥状态
   * @return 二元组(许可证时长, 播放时长)，若无法获取则返回null
   */
  @Nullable
  public static Pair<Long, Long> getDurations(DrmSession<?> drmSession) {
    @Nullable Map<String, String> keyValues = drmSession.queryKeyStatus();
    // A null map gives null rather than a pair of sentinels, so callers can tell a session with no
    // key status from one whose entries are absent.
    if (keyValues == null) {
      return null;
    }
    return new Pair<>(
        parseDuration(keyValues, LICENSE_DURATION_REMAINING),
        parseDuration(keyValues, PLAYBACK_DURATION_REMAINING));
  }
}
