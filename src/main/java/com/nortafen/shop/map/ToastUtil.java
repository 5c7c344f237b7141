/*
 * Shows Android toasts and writes error reports to the log. For each listed result code, showerror
 * throws an AMapException carrying a readable message and catches it at once, so listed codes and
 * the fallback both end in a long toast plus a boxed report from logError. The separator line used
 * by that report is built once in the static block when the class is initialised, before any
 * method can run.
 */
package com.nortafen.shop.map;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.amap.api.services.core.AMapException;

public class ToastUtil {
	/**
	 * 打印长度
	 */
	static final int LENGTH = 80;
	static final String LINE_CHAR = "=";
	/**
	 * Not final because it is assigned in the static block at the end of the class; Java runs that
	 * block during class initialisation, so it is set before logError first reads it.
	 */
	static String LINE;
	static final String BOARD_CHAR = "|";
	/**
	 * Log tag that print uses for every line of the report.
	 */
	public static final String TAG = "AMAP_ERROR";

	public static void show(Context context, String msg) {
		Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
	}

	/**
	 * The int goes to Toast.makeText as a string resource id, not as text to show, so it must name
	 * an existing string resource.
	 */
	public static void show(Context context, int i) {
		Toast.makeText(context, i, Toast.LENGTH_LONG).show();
	}

	/**
	 * The throw in each case only carries the text to the catch below. For example rCode 1002
	 * throws with the key message, and the catch toasts that message and logs it with code 1002. A
	 * code with no case, such as 1805, goes to default instead.
	 */
	public static void showerror(Context context, int rCode) {
		try {
			switch (rCode) {
			case 1001:
				throw new AMapException("用户签名未通过");
			case 1002:
				throw new AMapException("用户key不正确或过期");
			case 1003:
				throw new AMapException("请求服务不存在");
			case 1004:
				throw new AMapException("访问已超出日访问量");
			case 1005:
				throw new AMapException("用户访问过于频繁");
			case 1006:
				throw new AMapException("用户IP无效");
			case 1007:
				throw new AMapException("用户域名无效");
			case 1008:
				throw new AMapException("用户MD5安全码未通过");
			case 1009:
				throw new AMapException("请求key与绑定平台不符");
			case 1010:
				throw new AMapException("IP访问超限");
			case 1011:
				throw new AMapException("服务不支持https请求");
			case 1012:
				throw new AMapException("权限不足，服务请求被拒绝");
			case 1013:
				throw new AMapException("开发者删除了key，key被删除后无法正常使用");
			case 1100:
				throw new AMapException("请求服务响应错误");
			case 1101:
				throw new AMapException("引擎返回数据异常");
			case 1102:
				throw new AMapException("服务端请求链接超时");
			case 1103:
				throw new AMapException("读取服务结果超时");

			case 1200:
				throw new AMapException("请求参数非法");
			case 1201:
				throw new AMapException("缺少必填参数");
			case 1202:
				throw new AMapException("请求协议非法");
			case 1203:
				throw new AMapException("其他未知错误");

			case 1900:
				throw new AMapException("未知错误");
			case 1901:
				throw new AMapException("无效的参数 - IllegalArgumentException");
			case 1902:
				throw new AMapException("IO 操作异常 - IOException");
			case 1903:
				throw new AMapException("空指针异常 - NullPointException");

			case 1800:
				throw new AMapException("没有对应的错误");
			case 1801:
				throw new AMapException("协议解析错误 - ProtocolException");
			case 1802:
				throw new AMapException("socket 连接超时 - SocketTimeoutException");
			case 1803:
				throw new AMapException("url异常 - MalformedURLException");
			case 1804:
				throw new AMapException("未知主机 - UnKnowHostException");
			case 1806:
				throw new AMapException("http或socket连接失败 - ConnectionException");

			case 2002:
				throw new AMapException("服务器维护中");
			case 2003:
				throw new AMapException("key对应的tableID不存在");
			case 2000:
				throw new AMapException("tableID格式不正确不存在");
			case 2001:
				throw new AMapException("ID不存在");

			case 2100:
				throw new AMapException("找不到对应的userid信息,请检查您提供的userid是否存在");
			case 2101:
				throw new AMapException("App key未开通“附近”功能,请注册附近KEY");
			case 2200:
				throw new AMapException("已开启自动上传");
			case 2201:
				throw new AMapException("USERID非法");
			case 2202:
				throw new AMapException("NearbyInfo对象为空");
			case 2203:
				throw new AMapException("两次单次上传的间隔低于7秒");
			case 2204:
				throw new AMapException("Point为空，或与前次上传的相同");

			case 3001:
				throw new AMapException("规划点（起点、终点、途经点）附近搜不到路");
			case 3002:
				throw new AMapException("路线计算失败，通常是由于道路连通关系导致");
			case 3003:
				throw new AMapException("起点终点距离过长");
			case 3000:
				throw new AMapException("规划点（包括起点、终点、途经点）不在中国陆地范围内");

			case 4000:
				throw new AMapException("短串分享认证失败");
			case 4001:
				throw new AMapException("短串请求失败");
			// An unlisted code puts the code itself in the toast and logs a generic query-failed
			// detail; break leaves without throwing, so the catch does not run.
			default:
				Toast.makeText(context, "查询失败：" + rCode, Toast.LENGTH_LONG)
						.show();
				logError("查询失败", rCode);
				break;
			}
		} catch (Exception e) {
			// For a listed code, the toast text and the logged detail are the message given to the
			// AMapException in the matching case.
			Toast.makeText(context, e.getMessage(), Toast.LENGTH_LONG).show();
			logError(e.getMessage(), rCode);
		}
	}

	/**
	 * Writes one report as separate log lines: separator, heading, separator, the detail text, the
	 * code, a blank row, lookup and support hints, then a closing separator.
	 */
	private static void logError(String detail, int rCode) {
		print(LINE);
		print("                                   "
				+ "错误信息"
				+ "                                     ");
		print(LINE);
		print(detail);
		print("错误码: " + rCode);
		print("                                                                               ");
		print("如果需要更多信息，请根据错误码到以下地址进行查询");
		print("  http://lbs.amap.com/api/android-sdk/guide/map-tools/error-code/");
		print("如若仍无法解决问题，请将全部log信息提交到工单系统，多谢合作");
		print(LINE);
	}

	private static void printLog(String description) {
		if (description.length() < 78) {
			StringBuilder strBuilder = new StringBuilder();
			strBuilder.append(BOARD_CHAR);
			strBuilder.append(description);
			for (int i = 0; i < 78 - description.length(); i++) {
				strBuilder.append(" ");
			}
			strBuilder.append(BOARD_CHAR);
			print(strBuilder.toString());
		} else {
			String tempStr = description.substring(0, 78);
			print(BOARD_CHAR + tempStr + BOARD_CHAR);
			printLog(description.substring(78));
		}
	}

	/**
	 * Single output point for the report; every line goes to Log.i under TAG, so changing the
	 * level or tag here changes all report lines.
	 */
	private static void print(String msg) {
		Log.i(TAG, msg);
	}

	static {
		// Runs once at class initialisation; LENGTH and LINE_CHAR are compile-time constants, so
		// they already hold their values here.
		StringBuilder strBuilder = new StringBuilder();
		for (int i = 0; i < LENGTH; i++) {
			strBuilder.append(LINE_CHAR);
		}
		LINE = strBuilder.toString();
	}
}
