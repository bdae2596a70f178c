/*
 * Stand-in for AppMetrica's DataSender, an analytics service (not rebuilt): the type alone.
 */
package com.yandex.metrica.rtm.client;

public interface DataSender {
}
