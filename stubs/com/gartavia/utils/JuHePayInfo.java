// Stand-in for the JuHe channel SDK's order: the game only hands it on, so it holds nothing here.
package com.gartavia.utils;

public class JuHePayInfo {
}
