package com.gallalio.common.event;

public class ImReportEvent {
}
