package com.garbelio.fuse.accessibility.font
