/*
 * Serializable view of one reminder, returned in lists by ForcastService.getRemindByForecastId. It
 * carries the reminder id, owning forecast id, type, minute offset, title, template and executed
 * flag.
 */
package com.ixdeto.forcast.vo;

import java.io.Serializable;

public class RemindVO implements Serializable {

	private Long forecastRemindId;
	/**
	 * Spelled forceastId here, and the getter, setter and toString all follow that spelling, so
	 * the bean property name is forceastId too.
	 */
	private String forceastId;
	/**
	 * The Integer fields are boxed and start null, so unboxing one that was never set throws a
	 * NullPointerException.
	 */
	private Integer remindType;
	private Integer offsetMinute;
	private String title;
	private String template;
	private Integer isExcuted;// 是否已经发送消息成功
	
	public Long getForecastRemindId() {
		return forecastRemindId;
	}

	public void setForecastRemindId(Long forecastRemindId) {
		this.forecastRemindId = forecastRemindId;
	}

	public String getForceastId() {
		return forceastId;
	}

	public void setForceastId(String forceastId) {
		this.forceastId = forceastId;
	}

	public Integer getRemindType() {
		return remindType;
	}

	public void setRemindType(Integer remindType) {
		this.remindType = remindType;
	}

	public Integer getOffsetMinute() {
		return offsetMinute;
	}

	public void setOffsetMinute(Integer offsetMinute) {
		this.offsetMinute = offsetMinute;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getTemplate() {
		return template;
	}

	public void setTemplate(String template) {
		this.template = template;
	}

	public Integer getIsExcuted() {
		return isExcuted;
	}

	public void setIsExcuted(Integer isExcuted) {
		this.isExcuted = isExcuted;
	}

	@Override
	public String toString() {
		// The full template text goes into the string, so its length grows with the template.
		return "RemindVO [forecastRemindId=" + forecastRemindId + ", forceastId=" + forceastId + ", remindType="
				+ remindType + ", offsetMinute=" + offsetMinute + ", title=" + title + ", template=" + template
				+ ", isExcuted=" + isExcuted + "]";
	}

}
