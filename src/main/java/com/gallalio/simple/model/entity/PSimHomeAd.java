package com.gallalio.simple.model.entity;

import java.io.Serializable;

public class PSimHomeAd implements Serializable {
}
