/*
 * Builds a JSON report about the current download task from shared singletons: the task handle
 * held by TaskHandleOp, device and app values in DownloadInitInfo, device probes in ReportUtil,
 * the file total in DownloadListenerProxy, and the split threshold in ConfigProxy. getInfo reads
 * these values at the moment it is called. It always writes a block of basic fields. With report
 * set to true it stops there; otherwise it adds DNS, timing, speed, removed-IP and failure
 * breakdowns. Most per-domain maps are regrouped into nested objects, keyed by a channel parsed
 * from each key and then by a CDN index or the first part of the domain. If any step throws,
 * getInfo still returns whatever fields it had added by then.
 */
package com.netease.download.reporter;

import android.text.TextUtils;

import com.netease.download.config.ConfigProxy;
import com.netease.download.downloader.DownloadInitInfo;
import com.netease.download.downloader.TaskHandleOp;
import com.netease.download.listener.DownloadListenerProxy;
import com.netease.download.util.LogUtil;
import com.netease.download.util.Util;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class ReportInfo {

	/**
	 * Created on the first getInstance call. The class holds no other state, so all report data
	 * comes from the other singletons each time getInfo runs.
	 */
	private static ReportInfo sReportInfo;
	private static final String TAG = "ReportInfo_new";
	/**
	 * Private, so instances can only come from getInstance.
	 */
	private ReportInfo(){}
	
	/**
	 * Returns the shared instance, creating it if it is still null.
	 */
	public static ReportInfo getInstance(){
		if(sReportInfo == null){
			sReportInfo = new ReportInfo();
		}
		return sReportInfo;
	}
	
	/**
     * Builds the download report; when report is true only the basic fields are included.
     * @return the report as a JSON string
     */
    public String getInfo(boolean report) {
    	JSONObject jsonObject = new JSONObject();
    	try {
    		// getTaskHandle() is called again for every field, so each value comes from whichever
    		// handle TaskHandleOp holds at that moment.
    		jsonObject.put("sessionid", TaskHandleOp.getInstance().getTaskHandle().getSessionid());
    		jsonObject.put("transid", DownloadInitInfo.getInstances().getmTransid());
    		jsonObject.put("udid", DownloadInitInfo.getInstances().getmUdid());
    		jsonObject.put("orbit_id", TaskHandleOp.getInstance().getTaskHandle().getNtesOrbitId());
    		jsonObject.put("os_name", DownloadInitInfo.getInstances().getmOsName());
    		jsonObject.put("os_ver", DownloadInitInfo.getInstances().getmOsVer());
    		jsonObject.put("mobile_type", DownloadInitInfo.getInstances().getmMobileType());
    		jsonObject.put("cpu_model", ReportUtil.getInstances().getCpuModel());
    		jsonObject.put("cpu_clockspeed", ReportUtil.getInstances().getCpuClockspeed());
    		jsonObject.put("timezone", DownloadInitInfo.getInstances().getmTimeZone());
    		jsonObject.put("areazone", DownloadInitInfo.getInstances().getmAreaZone());
    		jsonObject.put("network", ReportUtil.getInstances().getNetworkType());
    		jsonObject.put("network_isp", TaskHandleOp.getInstance().getTaskHandle().getNetworkIsp());
    		jsonObject.put("network_signal", ReportUtil.getInstances().getNetworkSignal());
    		jsonObject.put("app_channel", DownloadInitInfo.getInstances().getmAppChannel());
    		// The reported tool version is a fixed literal and is not read from any configuration.
    		jsonObject.put("udt_ver", "2.5.2");
    		jsonObject.put("project", DownloadInitInfo.getInstances().getProjectId());
    		jsonObject.put("dl_params_threadnum", TaskHandleOp.getInstance().getTaskHandle().getThreadnum());
    		jsonObject.put("dl_params_downloadid", TaskHandleOp.getInstance().getTaskHandle().getDownloadId());
    		// Concatenating with "" turns these booleans into the strings "true" and "false".
    		// Flags such as httpdns and removed_ip further down are stored as JSON booleans
    		// instead.
    		jsonObject.put("dl_params_wifionly", "" + TaskHandleOp.getInstance().getTaskHandle().isWifiOnly());
    		jsonObject.put("dl_params_oversea", TaskHandleOp.getInstance().getTaskHandle().getOverSea());
    		jsonObject.put("dl_params_isrenew", "" + TaskHandleOp.getInstance().getTaskHandle().isRenew());
    		jsonObject.put("dl_params_mergemode", ""+TaskHandleOp.getInstance().getTaskHandle().isMergeMode());
    		jsonObject.put("dl_params_mergespace", TaskHandleOp.getInstance().getTaskHandle().getMergeSpace());
    		jsonObject.put("dl_params_mergemax", TaskHandleOp.getInstance().getTaskHandle().getMergeMax());
    		jsonObject.put("dl_params_type", TaskHandleOp.getInstance().getTaskHandle().getType());
    		jsonObject.put("dl_files", DownloadListenerProxy.getmTotalFileCount());
    		jsonObject.put("dl_sizes", TaskHandleOp.getInstance().getTaskHandle().getTaskAllSizes());
    		jsonObject.put("dl_type", TaskHandleOp.getInstance().getTaskHandle().getChannel1());

    		jsonObject.put("status", TaskHandleOp.getInstance().getTaskHandle().getStatus());
    		
    		// With report true the output ends after "status". Every field below appears only in
    		// the full report.
    		if(report)
    			return jsonObject.toString();
    		jsonObject.put("dl_params_split", ConfigProxy.getInstances().getmConfigParams().mSplitThreshold);
    		jsonObject.put("localgw_rtt", TaskHandleOp.getInstance().getTaskHandle().getLocalGwRtt());
        	jsonObject.put("localgw_loss", TaskHandleOp.getInstance().getTaskHandle().getLocalGwLoss());
    		// Each key is reduced to a channel with Util.parseChannel. Only the gph, gdl and
    		// update channels are kept. Inside a channel, the key is the CDN index, or the first
    		// domain part when getCdnIndex returns "-1". For example, two keys in channel gdl with
    		// indices "0" and "1" give {"gdl":{"0":ipsA,"1":ipsB}}.
    		HashMap<String, JSONArray> pChannelDnsIpMap = TaskHandleOp.getInstance().getTaskHandle().getChannelDnsIpMap();
			// This object is written even when the map is null or empty, so "localdns_ips" appears
			// as {} in that case.
			JSONObject channelDnsIpMapObject = new JSONObject();
			if (pChannelDnsIpMap != null && !pChannelDnsIpMap.isEmpty()) {
    			for (Map.Entry<String, JSONArray> entry : pChannelDnsIpMap
    					.entrySet()) {
    				String channelName  = Util.parseChannel(entry.getKey());
    				if(TextUtils.isEmpty(channelName) || (!"gph".equals(channelName)
					&& !"gdl".equals(channelName) && !"update".equals(channelName))){
    					continue;
    				}
    				
    				JSONObject dnsItemMapObject = null;
    				if (!TextUtils.isEmpty(channelName)) {
    					// Reusing the existing object for the channel lets several keys of one
    					// channel merge instead of replacing each other. Two keys that give the
    					// same inner key keep only the later value.
    					if (channelDnsIpMapObject.has(channelName))
    						dnsItemMapObject = channelDnsIpMapObject.getJSONObject(channelName);
    					else
    						dnsItemMapObject = new JSONObject();
    				}
    				String cdnIndex = Util.getCdnIndex(entry.getKey());
    				if(!"-1".equals(cdnIndex)){
    					dnsItemMapObject.put(cdnIndex, entry.getValue());
    				}else{
    					dnsItemMapObject.put(Util.getDomainFirstPart(entry.getKey()), entry.getValue());
    				}
    				channelDnsIpMapObject.put(channelName, dnsItemMapObject);
    			}
    		}
    		jsonObject.put("localdns_ips", channelDnsIpMapObject);
    		
    		HashMap<String, Long> pChannelDnsCostTimeMap = TaskHandleOp.getInstance().getTaskHandle().getChannelDnsCostTimeMap();
    		JSONObject channelDnsCostTimeMapObject = new JSONObject();
    		long localDnsTotalTime = 0L;
    		if (pChannelDnsCostTimeMap != null && !pChannelDnsCostTimeMap.isEmpty()) {
    			for (Map.Entry<String, Long> entry : pChannelDnsCostTimeMap.entrySet()) {
    				String channelName  = Util.parseChannel(entry.getKey());
    				if(TextUtils.isEmpty(channelName) || (!"gph".equals(channelName)
					&& !"gdl".equals(channelName) && !"update".equals(channelName))){
    					continue;
    				}
    				
    				JSONObject costTimeMapObject = null;
    				// Same grouping as the local DNS IPs: channel first, then CDN index or first
    				// domain part, with entries for one channel merged.
    				if (channelDnsCostTimeMapObject.has(channelName))
    					costTimeMapObject = channelDnsCostTimeMapObject.getJSONObject(channelName);
    				else
    					costTimeMapObject = new JSONObject();
    				
    				String cdnIndex = Util.getCdnIndex(entry.getKey());
    				if(!"-1".equals(cdnIndex)){
    					costTimeMapObject.put(cdnIndex, entry.getValue());
    				}else{
    					costTimeMapObject.put(Util.getDomainFirstPart(entry.getKey()), entry.getValue());
    				} 
    				
    				
    				localDnsTotalTime += entry.getValue();
    				channelDnsCostTimeMapObject.put(channelName, costTimeMapObject);
    			}
    		}
    		jsonObject.put("localdns_time", channelDnsCostTimeMapObject);
    		
    		// The HTTPDNS IP map below uses no channel whitelist. Any entry with a non-empty
    		// channel is kept, and "httpdns_ips" is written only when the map has entries.
    		jsonObject.put("httpdns", TaskHandleOp.getInstance().getTaskHandle().isIsHttpdns());
    		HashMap<String, JSONArray> pChannelHttpdnsIpMap = TaskHandleOp.getInstance().getTaskHandle().getChannelHttpdnsIpMap();
    		if (pChannelHttpdnsIpMap != null && !pChannelHttpdnsIpMap.isEmpty()) {
    			JSONObject channelHttpdnsIpArrayObject = new JSONObject();
    			for (Map.Entry<String, JSONArray> entry : pChannelHttpdnsIpMap
    					.entrySet()) {
    				JSONObject channelHttpdnsIpObject = null;
    				String channelName  = Util.parseChannel(entry.getKey());
    				if (TextUtils.isEmpty(channelName))
    					continue;
    				if (!TextUtils.isEmpty(channelName)) {
    					if (channelHttpdnsIpArrayObject.has(channelName))
    						channelHttpdnsIpObject = channelHttpdnsIpArrayObject.getJSONObject(channelName);
    					else
    						channelHttpdnsIpObject = new JSONObject();
    				}
    				String cdnIndex = Util.getCdnIndex(entry.getKey());
    				if(!"-1".equals(cdnIndex)){
    					channelHttpdnsIpObject.put(cdnIndex, entry.getValue());
    				}else{
    					channelHttpdnsIpObject.put(Util.getDomainFirstPart(entry.getKey()), entry.getValue());
    				}
    				channelHttpdnsIpArrayObject.put(channelName, channelHttpdnsIpObject);
    			}
    			jsonObject.put("httpdns_ips", channelHttpdnsIpArrayObject);
    		}
    		
    		// Locale.US symbols make the decimal separator '.', which Double.parseDouble needs.
    		// Under a locale that uses a comma, parsing would throw and the rest of the report
    		// would be skipped.
    		DecimalFormat decimalFormat = new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.US));
    		// A zero file total gives 0 and avoids dividing by zero. Example: 3 successes out of 8
    		// files gives 3f/8f*100 = 37.5, formatted as "37.50", reported as 37.5.
    		if(DownloadListenerProxy.getmTotalFileCount() == 0)
    			jsonObject.put("complete_rate", 0d);
    		else
    			jsonObject.put("complete_rate", Double.parseDouble(decimalFormat.format(((float)TaskHandleOp.getInstance().getTaskHandle().getTaskFileSuccessCount() / (float)DownloadListenerProxy.getmTotalFileCount())*100)));
    		   		
    		// Rounds the merge rate to four decimals through the same format-then-parse route. For
    		// example, 0.123456 becomes "0.1235" and then 0.1235.
    		DecimalFormat decimalFloatFormat = new DecimalFormat("0.0000", DecimalFormatSymbols.getInstance(Locale.US));
    		jsonObject.put("dl_merge_rate", Double.parseDouble(decimalFloatFormat.format(TaskHandleOp.getInstance().getTaskHandle().getMergeRate())));
    		
    		JSONObject fileInfo = new JSONObject();
    		// The two branches write the same keys. total, validate, request and request_error
    		// come from the same counters in both. transfer, finish and verify_error come from
    		// per-file counters in normal mode and merge-file counters in merge mode. In both
    		// modes finish also adds the has-success count.
    		if(!TaskHandleOp.getInstance().getTaskHandle().isMergeMode()){
    			fileInfo.put("total", DownloadListenerProxy.getmTotalFileCount());
    			fileInfo.put("validate", TaskHandleOp.getInstance().getTaskHandle().getTaskFileHasSuccessCount());
    			fileInfo.put("request", TaskHandleOp.getInstance().getTaskHandle().getTaskFileEnterDownloadProcessCoreCount());
    			fileInfo.put("transfer", TaskHandleOp.getInstance().getTaskHandle().getTaskFileEnterDownloadProcessCoreSuccessCount());
            	fileInfo.put("request_error", TaskHandleOp.getInstance().getTaskHandle().getTaskFileEnterDownloadProcessCoreFailCount());
            	fileInfo.put("finish", TaskHandleOp.getInstance().getTaskHandle().getTaskFileEnterDownloadProcessCoreVerifySuccessCount() + TaskHandleOp.getInstance().getTaskHandle().getTaskFileHasSuccessCount());
            	fileInfo.put("verify_error", TaskHandleOp.getInstance().getTaskHandle().getTaskFileEnterDownloadProcessCoreVerifyFailCount());
    		}else{
    			fileInfo.put("total", DownloadListenerProxy.getmTotalFileCount());
    			fileInfo.put("validate", TaskHandleOp.getInstance().getTaskHandle().getTaskFileHasSuccessCount());
    			fileInfo.put("request", TaskHandleOp.getInstance().getTaskHandle().getTaskFileEnterDownloadProcessCoreCount());
    			fileInfo.put("transfer", TaskHandleOp.getInstance().getTaskHandle().getTaskFileEnterDownloadProcessCoreMergeFileCount());
            	fileInfo.put("request_error", TaskHandleOp.getInstance().getTaskHandle().getTaskFileEnterDownloadProcessCoreFailCount());
            	fileInfo.put("finish", TaskHandleOp.getInstance().getTaskHandle().getTaskFileEnterDownloadProcessCoreMergeFileVerifySuccessCount() + TaskHandleOp.getInstance().getTaskHandle().getTaskFileHasSuccessCount());
            	fileInfo.put("verify_error", TaskHandleOp.getInstance().getTaskHandle().getTaskFileEnterDownloadProcessCoreMergeFileVerifyFailCount());
    		}
    		jsonObject.put("dl_task_files", fileInfo);
    		
    		JSONObject sizeInfo = new JSONObject();
    		// "total" always uses the merged total size, whichever mode is active. Only "finish"
    		// switches between the per-file and merge-file verified sizes.
    		sizeInfo.put("total", TaskHandleOp.getInstance().getTaskHandle().getTaskMergeAllSizes());
            sizeInfo.put("transfer", TaskHandleOp.getInstance().getTaskHandle().getTaskCurTimeDownloadSizes());
            if(!TaskHandleOp.getInstance().getTaskHandle().isMergeMode())
            	sizeInfo.put("finish", TaskHandleOp.getInstance().getTaskHandle().getTaskDownloadFileVerifySizes());
            else
            	sizeInfo.put("finish", TaskHandleOp.getInstance().getTaskHandle().getTaskDownloadMergeFileVerifySizes());
    		jsonObject.put("dl_task_sizes", sizeInfo);
    		   
    		JSONObject costTimeInfo = new JSONObject();
    		costTimeInfo.put("total", TaskHandleOp.getInstance().getTaskHandle().getTimeToEndTask()-TaskHandleOp.getInstance().getTaskHandle().getTimeToStartTask());
    		long time = TaskHandleOp.getInstance().getTaskHandle().getTimeToFinishHTTPDNS()-TaskHandleOp.getInstance().getTaskHandle().getTimeToStartHTTPDNS();
    		costTimeInfo.put("params", TaskHandleOp.getInstance().getTaskHandle().getTimeToFinishParseParams()-TaskHandleOp.getInstance().getTaskHandle().getTimeToStartParseParams());
    		
    		// Unlike the DNS maps, download costs are not nested by channel. Entries go straight
    		// into one flat object keyed by CDN index or first domain part, after the same channel
    		// whitelist.
    		HashMap<String, Long> pChannelDownloadCostTimeMap = TaskHandleOp.getInstance().getTaskHandle().getChannelDownloadCostTimeMap();
    		JSONObject channelDownloadCostTimeMapJsonObject = new JSONObject();
    		
    		if (pChannelDownloadCostTimeMap!= null && !pChannelDownloadCostTimeMap.isEmpty()) {
    			for (Map.Entry<String, Long> entry : pChannelDownloadCostTimeMap.entrySet()) {
    				String channelName  = Util.parseChannel(entry.getKey());
    				if(TextUtils.isEmpty(channelName) || (!"gph".equals(channelName)
    					&& !"gdl".equals(channelName) && !"update".equals(channelName))){
        					continue;
        			}
    				
    				String cdnIndex = Util.getCdnIndex(entry.getKey());
    				if(!"-1".equals(cdnIndex)){
    					channelDownloadCostTimeMapJsonObject.put(cdnIndex, entry.getValue());
    				}else{
    					channelDownloadCostTimeMapJsonObject.put(Util.getDomainFirstPart(entry.getKey()), entry.getValue());
    				}
    			}
    		}
    		// dns cost = summed local DNS lookup time for gph/gdl/update entries + HTTPDNS span.
    		// For example, 40 + 15 gives 55.
    		costTimeInfo.put("dns", localDnsTotalTime + time);
    		costTimeInfo.put("download", channelDownloadCostTimeMapJsonObject);
    		jsonObject.put("dl_task_cost", costTimeInfo);
    		
    		HashMap<String, JSONArray> pChannelSpeedMap = TaskHandleOp.getInstance().getTaskHandle().getChannelSpeedMap();
    		if(pChannelSpeedMap != null && !pChannelSpeedMap.isEmpty()){
    			JSONObject speedObject = new JSONObject();
    			// overall speed in KB/s over the whole task
    			speedObject.put("total", (long)((TaskHandleOp.getInstance().getTaskHandle().getTaskAllSizes()*1.0)/1024.0/((TaskHandleOp.getInstance().getTaskHandle().getTimeToEndTask()-TaskHandleOp.getInstance().getTaskHandle().mTimeToStartTask)*1.0/1000.0)));
    			
    			// For each key, one pass over its speed samples finds max, min and sum. The
    			// sentinels -1 and 1 GiB are replaced by real values as samples are read. Example:
    			// samples [100, 300, 200] give max 300, min 100 and avg 600/3 = 200. The average
    			// uses integer division, so fractions are dropped.
    			for(Map.Entry<String, JSONArray> entry : pChannelSpeedMap.entrySet()){
    				long sum = 0l;
            		long max = -1l;
            		long min = 1024l*1024*1024;
            		JSONArray setArray = entry.getValue();
            		String https = entry.getKey();
            		if(https != null && setArray.length() > 0){
            			for(int i = 0; i < setArray.length(); i++){
            				long temp = setArray.getLong(i);
            				if(temp > max){
            					max = temp;
            				}
            				if(temp < min){
            					min = temp;
            				}
            				sum += temp;
            			}
            		}
            		JSONObject maxObject = new JSONObject();
             		JSONObject minObject = new JSONObject();
             		JSONObject avgObject = new JSONObject();
             		// max, min and avg are shared across all keys. Each pass reloads the objects
             		// already stored in speedObject, so values for earlier keys are kept when the
             		// next key is added.
             		if(speedObject.has("max"))
             			maxObject = speedObject.getJSONObject("max");
             		if(speedObject.has("min"))
             			minObject = speedObject.getJSONObject("min");
             		if(speedObject.has("avg"))
             			avgObject = speedObject.getJSONObject("avg");
        			
             		// The key inside max, min and avg follows the same rule as the other maps: CDN
             		// index, or the first domain part when the index is "-1". This map applies no
             		// channel filter.
             		String cdnIndex = Util.getCdnIndex(entry.getKey());
    				if(!"-1".equals(cdnIndex)){
    					if(maxObject != null)
    						maxObject.put(cdnIndex, max);
    		    		if(minObject != null)
    		    			minObject.put(cdnIndex, min);
    		    		if(avgObject != null)
    		    			avgObject.put(cdnIndex, sum/setArray.length());
    				}else{
    					if(maxObject != null)
    						maxObject.put(Util.getDomainFirstPart(entry.getKey()), max);
    		    		if(minObject != null)
    		    			minObject.put(Util.getDomainFirstPart(entry.getKey()), min);
    		    		if(avgObject != null)
    		    			avgObject.put(Util.getDomainFirstPart(entry.getKey()), sum/setArray.length());
    				}
             		
        			// Writing the objects back after each key keeps speedObject current. The next
        			// pass reads from it through has/getJSONObject.
        			speedObject.put("max", maxObject);
        			speedObject.put("min", minObject);
        			speedObject.put("avg", avgObject);
    			}	
    			jsonObject.put("dl_task_speed", speedObject);
    		}
    		    		
    		// The removed-IP details below use the same channel whitelist and nesting as the local
    		// DNS IPs. "removed_ips" is written only when the map has entries.
    		jsonObject.put("removed_ip", TaskHandleOp.getInstance().getTaskHandle().isRemoveIp());
    		HashMap<String, JSONArray> removeIpsMap = TaskHandleOp.getInstance().getTaskHandle().getRemoveIpsMap();
    		if (removeIpsMap != null && !removeIpsMap.isEmpty()) {
    			JSONObject removeIpMapObject = new JSONObject();
    			for (Map.Entry<String, JSONArray> entry : removeIpsMap.entrySet()) {
    				JSONObject removeIpObject = null;
    				String channel = Util.parseChannel(entry.getKey());
					if(TextUtils.isEmpty(channel) || (!"gph".equals(channel)
					&& !"gdl".equals(channel) && !"update".equals(channel))){
    					continue;
    				}
    				if (!TextUtils.isEmpty(channel)) {
    					if (removeIpMapObject.has(channel))
    						removeIpObject = removeIpMapObject.getJSONObject(channel);
    					else
    						removeIpObject = new JSONObject();
    				}
    				String cdnIndex = Util.getCdnIndex(entry.getKey());
    				if(!"-1".equals(cdnIndex)){
    					removeIpObject.put(cdnIndex, entry.getValue());
    				}else{
    					removeIpObject.put(Util.getDomainFirstPart(entry.getKey()), entry.getValue());
    				}
    				removeIpMapObject.put(channel, removeIpObject);
        		}
    			jsonObject.put("removed_ips", removeIpMapObject);
    		}
    		// Failure counts are keyed by the error code converted to a string, because JSON
    		// object keys must be strings.
    		HashMap<Integer, Long> taskFailCodeMap = TaskHandleOp.getInstance().getTaskHandle().getTaskFailCodeMap();
    		if (taskFailCodeMap != null && !taskFailCodeMap.isEmpty()) {
    			JSONObject taskFailCodeMapObject = new JSONObject();
    			for (Map.Entry<Integer, Long> entry : taskFailCodeMap.entrySet()) {
    				taskFailCodeMapObject.put(""+entry.getKey(), entry.getValue());
    			}
    			jsonObject.put("errcode_num", taskFailCodeMapObject);
    		}
    		HashMap<Integer, Long> httpFailMap = TaskHandleOp.getInstance().getTaskHandle().getHttpFailMap();
    		if (httpFailMap != null && !httpFailMap.isEmpty()) {
    			JSONObject httpFailMapObject = new JSONObject();
    			// "total" comes from a separate HTTP failure counter and sits beside the
    			// per-status-code counts in the same object.
    			httpFailMapObject.put("total", TaskHandleOp.getInstance().getTaskHandle().getHttpFailCount());
    			for (Map.Entry<Integer, Long> entry : httpFailMap.entrySet()) {
    				httpFailMapObject.put(""+entry.getKey(), entry.getValue());
    			}
    			jsonObject.put("httpcode_num", httpFailMapObject);
    		}
    		
    		HashMap<Integer, JSONArray> taskFailFileInfoMap = TaskHandleOp.getInstance().getTaskHandle().getTaskFailFileInfoMap();
    		if (taskFailFileInfoMap != null && !taskFailFileInfoMap.isEmpty()) {
    			JSONObject taskFailFileInfoMapObject = new JSONObject();
    			for (Map.Entry<Integer, JSONArray> entry : taskFailFileInfoMap.entrySet()) {
    				// Each error code becomes its own top-level key. For example, code 7 gives
    				// "errcode_7_files", holding that code's file list.
    				jsonObject.put("errcode_"+entry.getKey()+"_files", entry.getValue());
    			}
    		}
    		HashMap<Integer, JSONArray> httpFailFileNameMap = TaskHandleOp.getInstance().getTaskHandle().getHttpFailFileNameMap();
    		if (httpFailFileNameMap != null && !httpFailFileNameMap.isEmpty()) {
    			for (Map.Entry<Integer, JSONArray> entry : httpFailFileNameMap.entrySet()) {
    				// The same pattern applies to HTTP status codes. For example, 404 gives
    				// "httpcode_404_files" at the top level of the report.
    				jsonObject.put("httpcode_"+entry.getKey()+"_files", entry.getValue());
    			}
    		}
    		
    		// The SDK version fields are added last, so they appear only in the full report and
    		// only if every earlier step succeeded.
    		jsonObject.put(KeyConst.KEY_UNISDK_VER, DownloadInitInfo.getInstances().getmUnisdkVersion());
    		jsonObject.put(KeyConst.KEY_UNI_CHANNEL_VER, DownloadInitInfo.getInstances().getmUnisdkChannelVersion());
    	} catch (Exception e) {
    		LogUtil.i(TAG, "ReportInfo_new [getInfo] Exception=" + e.toString());
    		e.printStackTrace();
    	}
    	return jsonObject.toString();
	}
}
