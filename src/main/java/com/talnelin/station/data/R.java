package com.talnelin.station.data;

public final class R {
  private R (){}
}
