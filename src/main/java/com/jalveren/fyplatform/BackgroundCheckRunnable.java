/*
 * Polls CheckBackgroundService in a loop: each pass calls checkBackground, then sleeps five
 * seconds, until the running flag is false.
 */
package com.jalveren.fyplatform;

final class BackgroundCheckRunnable implements Runnable {
	final CheckBackgroundService service;
	
	BackgroundCheckRunnable(CheckBackgroundService service) {
		this.service = service;
	}
	
	@Override
	public final void run() {
		// check every five seconds while the service keeps running
		while (this.service.running) {
			this.service.checkBackground();
			try {
				// An interrupt only ends this sleep early, and the loop carries on.
				Thread.sleep(5000L);
				} catch (InterruptedException e) {
					e.printStackTrace();
			}
		}
	}
}
