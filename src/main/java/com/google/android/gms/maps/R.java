package com.google.android.gms.maps;

public final class R {
  private R() {}

  public static final class attr {
    public static final int ambientEnabled = 0x7f010037;

    public static final int backgroundColor = 0x7f010050;

    public static final int cameraBearing = 0x7f0100a3;

    public static final int cameraMaxZoomPreference = 0x7f0100a4;

    public static final int cameraMinZoomPreference = 0x7f0100a5;

    public static final int cameraTargetLat = 0x7f0100a6;

    public static final int cameraTargetLng = 0x7f0100a7;

    public static final int cameraTilt = 0x7f0100a8;

    public static final int cameraZoom = 0x7f0100a9;

    public static final int latLngBoundsNorthEastLatitude = 0x7f0102a7;

    public static final int latLngBoundsNorthEastLongitude = 0x7f0102a8;

    public static final int latLngBoundsSouthWestLatitude = 0x7f0102a9;

    public static final int latLngBoundsSouthWestLongitude = 0x7f0102aa;

    public static final int liteMode = 0x7f010317;

    public static final int mapId = 0x7f01031e;

    public static final int mapType = 0x7f01031f;

    public static final int uiCompass = 0x7f010592;

    public static final int uiMapToolbar = 0x7f010593;

    public static final int uiRotateGestures = 0x7f010594;

    public static final int uiScrollGestures = 0x7f010595;

    public static final int uiScrollGesturesDuringRotateOrZoom = 0x7f010596;

    public static final int uiTiltGestures = 0x7f010597;

    public static final int uiZoomControls = 0x7f010598;

    public static final int uiZoomGestures = 0x7f010599;

    public static final int useViewLifecycle = 0x7f0105a1;

    public static final int zOrderOnTop = 0x7f0105c2;

    private attr() {}
  }

  public static final class id {
    public static final int hybrid = 0x7f0901e6;

    public static final int none = 0x7f0902f2;

    public static final int normal = 0x7f0902f3;

    public static final int satellite = 0x7f09036f;

    public static final int terrain = 0x7f090408;

    private id() {}
  }

  public static final class styleable {
    public static final int[] MapAttrs = {
      0x7f010037, 0x7f010050, 0x7f0100a3, 0x7f0100a4,
      0x7f0100a5, 0x7f0100a6, 0x7f0100a7, 0x7f0100a8,
      0x7f0100a9, 0x7f0102a7, 0x7f0102a8, 0x7f0102a9,
      0x7f0102aa, 0x7f010317, 0x7f01031e, 0x7f01031f,
      0x7f010592, 0x7f010593, 0x7f010594, 0x7f010595,
      0x7f010596, 0x7f010597, 0x7f010598, 0x7f010599,
      0x7f0105a1, 0x7f0105c2
    };

    public static final int MapAttrs_ambientEnabled = 0;

    public static final int MapAttrs_backgroundColor = 1;

    public static final int MapAttrs_cameraBearing = 2;

    public static final int MapAttrs_cameraMaxZoomPreference = 3;

    public static final int MapAttrs_cameraMinZoomPreference = 4;

    public static final int MapAttrs_cameraTargetLat = 5;

    public static final int MapAttrs_cameraTargetLng = 6;

    public static final int MapAttrs_cameraTilt = 7;

    public static final int MapAttrs_cameraZoom = 8;

    public static final int MapAttrs_latLngBoundsNorthEastLatitude = 9;

    public static final int MapAttrs_latLngBoundsNorthEastLongitude = 10;

    public static final int MapAttrs_latLngBoundsSouthWestLatitude = 11;

    public static final int MapAttrs_latLngBoundsSouthWestLongitude = 12;

    public static final int MapAttrs_liteMode = 13;

    public static final int MapAttrs_mapId = 14;

    public static final int MapAttrs_mapType = 15;

    public static final int MapAttrs_uiCompass = 16;

    public static final int MapAttrs_uiMapToolbar = 17;

    public static final int MapAttrs_uiRotateGestures = 18;

    public static final int MapAttrs_uiScrollGestures = 19;

    public static final int MapAttrs_uiScrollGesturesDuringRotateOrZoom = 20;

    public static final int MapAttrs_uiTiltGestures = 21;

    public static final int MapAttrs_uiZoomControls = 22;

    public static final int MapAttrs_uiZoomGestures = 23;

    public static final int MapAttrs_useViewLifecycle = 24;

    public static final int MapAttrs_zOrderOnTop = 25;

    private styleable() {}
  }
}
